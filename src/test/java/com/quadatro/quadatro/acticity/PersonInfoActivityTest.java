/*
 * Tests the personal-info screen for a freshly registered phone account. setUp registers through
 * the server, stores the token, login flag and user id in UserManager, opens the screen and waits
 * until it shows the phone. The tests save names, upload an avatar from the album or the camera,
 * and change the password through the phone-code screens. Each result is checked against the
 * server's record through mine() rather than the screen. The album path runs the real
 * image-selector activity; the camera path uses the MediaScanner provider registered under the
 * media-store authority.
 */
package com.quadatro.quadatro.acticity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.TestShop;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest extends TestShop {
    String token;
    PersonInfoActivity activity;

    @Before
    public void setUp() {
        // The phone is 633 followed by the nanosecond clock modulo 1,000,000 (up to six digits): a
        // clock ending in 123456 gives 633123456. This makes a clash with an already registered
        // number unlikely.
        String phone = "633" + System.nanoTime() % 1000000;
        token = TestShop.registerPhone(phone, "password1");
        // mine() reads the token field, so it must run after registerPhone has set it; the user id
        // it returns is stored for the screen.
        JsonObject me = mine();
        UserManager.getInstance().saveToken(token);
        UserManager.getInstance().saveLogin(true);
        UserManager.getInstance().saveUserId(me.get("id").getAsString());
        activity = Robolectric.setupActivity(PersonInfoActivity.class);
        // Waiting for the phone text ensures the profile has loaded before a test edits the
        // fields.
        TestShop.await(() -> phone.equals(activity.tvPhone.getText().toString()));
    }

    JsonObject mine() {
        // Parses the body of GET users/mine into a JSON object. Tests call it after each save to
        // read the server's state.
        return new JsonParser().parse(TestShop.api("GET", "users/mine", token, null)).getAsJsonObject();
    }

    static void writeImage(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a small 40 by 30 PNG so the album has one real picture to list.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void savesNicknameAndRealName() {
        activity.etNickname.setText("Nick");
        activity.etRealName.setText("");
        // With the real name empty, the save is refused by a local toast. After it is filled, the
        // second click saves and closes the screen.
        TestShop.click(activity.findViewById(R.id.menu_top_right));
        assertEquals(activity.getString(R.string.input_real_name), ShadowToast.getTextOfLatestToast());
        activity.etRealName.setText("Real Name");
        TestShop.click(activity.findViewById(R.id.menu_top_right));
        RegisterTest.toast(activity, R.string.save_succeed);
        assertTrue(activity.isFinishing());
        assertEquals("Nick", mine().get("nickname").getAsString());
        assertEquals("Real Name", mine().get("name").getAsString());
    }

    /** Picks a picture from the album, which the selector crops, and waits for its upload. */
    void avatarFromAlbum() throws IOException {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        writeImage(new File(Environment.getExternalStorageDirectory(), "Pictures/photo.png"));
        TestShop.click(activity.findViewById(R.id.rl_user_head));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's option starts the selector for a result. That intent is replayed into a
        // real ImageSelectorActivity so its grid runs, and its result intent is fed back to the
        // screen.
        TestShop.click(dialog.findViewById(R.id.tv_type_train));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, pickFirst(selector));
        RegisterTest.toast(activity, R.string.uplode_succeed);
        assertFalse(mine().getAsJsonObject("avatar").get("normal_url").isJsonNull());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsCroppedUnderNativeGraphics() throws IOException {
        avatarFromAlbum();
    }

    @Test
    public void avatarFromAlbumAndCameraIsUploaded() throws IOException {
        avatarFromAlbum();
        // The first avatar URL is kept so the camera upload can be shown to replace it.
        String first = mine().getAsJsonObject("avatar").get("normal_url").getAsString();

        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        TestShop.click(activity.findViewById(R.id.rl_user_head));
        TestShop.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_match));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent carries the output Uri chosen by the screen; the test writes an 80 by
        // 80 JPEG at that path as the captured photo.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result is an empty Intent, so the screen must find the photo at the output
        // path it chose.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Clearing toasts drops the album upload's success toast, so the wait below only sees the
        // camera upload's toast.
        ShadowToast.reset();
        RegisterTest.toast(activity, R.string.uplode_succeed);
        assertFalse(first.equals(mine().getAsJsonObject("avatar").get("normal_url").getAsString()));
    }

    /** The device's media scanner, which hands a camera output file back as it is. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    static Intent pickFirst(ImageSelectorActivity selector) {
        // Clicks the view built for position 0 of the selector's first GridView. The selector must
        // then be finishing, and its result intent is returned for the caller to deliver.
        GridView grid = findGrid(selector.getWindow().getDecorView());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(selector.isFinishing());
        return shadowOf(selector).getResultIntent();
    }

    /**
     * Depth-first search: returns the view itself if it is a GridView, otherwise the first match
     * among its children in order, or null when there is none.
     */
    static GridView findGrid(android.view.View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void changePasswordGoesThroughThePhoneCode() {
        // The change entry must open the phone flow with type change. The test then drives that
        // flow with the RegisterTest helpers on the account's own phone and signs in with the new
        // password to confirm it.
        TestShop.click(activity.findViewById(R.id.rl_modification));
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals("change", change.getStringExtra("type"));
        String phone = activity.tvPhone.getText().toString();
        RegisterPhoneActivity phoneScreen = RegisterTest.phoneScreen("change", phone);
        TestShop.click(phoneScreen.findViewById(R.id.tv_next));
        RegisterPasswordActivity password = RegisterTest.start(RegisterPasswordActivity.class,
                RegisterTest.verify(RegisterTest.next(phoneScreen), phone));
        password.etPassword.setText("password2");
        password.etAffirmPassword.setText("password2");
        TestShop.click(password.findViewById(R.id.tv_ok));
        RegisterTest.toast(password, R.string.reset_succeed);
        assertTrue(TestShop.canSignIn(phone, "password2"));
    }
}
