/*
 * Shared helpers for screen flows, plus the registration tests. start builds and sets up an
 * activity from an intent, next waits for the intent an activity starts, and toast waits for a
 * given string toast. phoneScreen and verify chain these to walk through phone entry, country pick
 * and SMS code, and PersonInfoActivityTest reuses them. The tests register by phone and by e-mail,
 * check the local phone checks and reset a forgotten password, confirming each result against the
 * server.
 */
package com.quadatro.quadatro.acticity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.TestShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration by phone and by e-mail, and the forgotten password, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends TestShop {
    @Before
    public void setUp() {
        TestShop.logout();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity) {
        // The one-slot array lets the lambda keep the intent it polled. Because
        // getNextStartedActivity removes the intent, the await condition both fetches and stores
        // it.
        Intent[] found = new Intent[1];
        TestShop.await(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /**
     * Waits until the latest toast equals the resource text, for answers that arrive after the
     * click.
     */
    static void toast(Activity activity, int text) {
        TestShop.await(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the country picker from the phone screen and picks Spain. */
    static RegisterPhoneActivity phoneScreen(String type, String phone) {
        RegisterPhoneActivity activity = start(RegisterPhoneActivity.class, new Intent().putExtra("type", type));
        TestShop.click(activity.findViewById(R.id.iv_choose));
        // The picker starts from the intent the phone screen opened. Clicking the first list row
        // must pick a country and finish the picker.
        SelectDistributionActivity picker = start(SelectDistributionActivity.class, next(activity));
        ListView list = (ListView) picker.findViewById(R.id.distribution_list);
        TestShop.click(list.getAdapter().getView(0, null, list));
        assertTrue(picker.isFinishing());
        // The phone is set after the pick, including an empty string, so callers can test the
        // empty case.
        activity.etPhone.setText(phone);
        return activity;
    }

    /** Verifies the SMS code on the code screen the intent opens, and returns the password screen's intent. */
    static Intent verify(Intent codeIntent, String phone) {
        RegisterAuthCodeActivity code = start(RegisterAuthCodeActivity.class, codeIntent);
        toast(code, R.string.send_succeed);
        // First enters the server's last SMS code with an x in front, which must give the
        // code-error toast. Then it enters the exact code, which must start the password screen.
        code.etAuthCode.setText("x" + TestShop.server().shop.lastSmsCode(phone));
        TestShop.click(code.findViewById(R.id.tv_ok));
        toast(code, R.string.auth_code_error);
        code.etAuthCode.setText(TestShop.server().shop.lastSmsCode(phone));
        TestShop.click(code.findViewById(R.id.tv_ok));
        return next(code);
    }

    @Test
    public void registerByPhoneWithPickedCountry() {
        RegisterPhoneActivity activity = phoneScreen("register", "611000001");
        // The picked country shows as +34 on screen but travels without the plus, as 34, in
        // number_extension and country_extension.
        assertEquals("+34", activity.tvPhonePrefix.getText().toString());
        TestShop.click(activity.findViewById(R.id.tv_next));
        Intent codeIntent = next(activity);
        assertEquals("34", codeIntent.getStringExtra("number_extension"));
        Intent passwordIntent = verify(codeIntent, "611000001");
        assertEquals("34", passwordIntent.getStringExtra("country_extension"));

        RegisterPasswordActivity password = start(RegisterPasswordActivity.class, passwordIntent);
        password.etPassword.setText("abcdefgh");
        // Mismatched passwords, eight letters against seven, are refused locally before any
        // request.
        password.etAffirmPassword.setText("abcdefg");
        TestShop.click(password.findViewById(R.id.tv_ok));
        assertEquals(password.getString(R.string.inconformity), ShadowToast.getTextOfLatestToast());
        password.etAffirmPassword.setText("abcdefgh");
        TestShop.click(password.findViewById(R.id.tv_ok));
        toast(password, R.string.register_succeed);
        assertTrue(password.isFinishing() && activity.isFinishing());
        assertTrue(TestShop.canSignIn("611000001", "abcdefgh"));
        String me = TestShop.api("GET", "users/mine", TestShop.signIn("611000001", "abcdefgh"), null);
        // The profile is fetched with a fresh sign-in to show that the country extension reached
        // the server.
        assertTrue(me, me.contains("\"country_extension\":\"34\""));
    }

    @Test
    public void phoneChecksComeBeforeTheServer() {
        // The checks run in order: no country, then an empty phone, then the three-digit 123, each
        // refused by an immediate toast. Only the registered demo phone reaches the server, which
        // answers exist_phone, after which the screen finishes.
        RegisterPhoneActivity activity = start(RegisterPhoneActivity.class, new Intent().putExtra("type", "register"));
        TestShop.click(activity.findViewById(R.id.tv_next));
        assertEquals(activity.getString(R.string.please_country), ShadowToast.getTextOfLatestToast());
        activity = phoneScreen("register", "");
        TestShop.click(activity.findViewById(R.id.tv_next));
        assertEquals(activity.getString(R.string.please_phone), ShadowToast.getTextOfLatestToast());
        activity.etPhone.setText("123");
        TestShop.click(activity.findViewById(R.id.tv_next));
        assertEquals(activity.getString(R.string.error_phone), ShadowToast.getTextOfLatestToast());
        activity.etPhone.setText(TestShop.DEMO_PHONE);
        TestShop.click(activity.findViewById(R.id.tv_next));
        toast(activity, R.string.exist_phone);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerByEmailShowsServerErrors() {
        RegisterEmailActivity activity = start(RegisterEmailActivity.class, new Intent());
        activity.etEmail.setText("new@shop.example");
        activity.etPassword.setText("abcdefgh");
        TestShop.click(activity.findViewById(R.id.tv_next));
        toast(activity, R.string.register_succeed);
        assertTrue(activity.isFinishing());

        RegisterEmailActivity again = start(RegisterEmailActivity.class, new Intent());
        again.etEmail.setText("new@shop.example");
        again.etPassword.setText("abcdefgh");
        TestShop.click(again.findViewById(R.id.tv_next));
        // Registering the same e-mail a second time must show the server's own error text.
        TestShop.await(() -> "Email has already been taken".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        TestShop.registerPhone("622000002", "oldpassword");
        RegisterPhoneActivity activity = phoneScreen("findPassword", "622000002");
        TestShop.click(activity.findViewById(R.id.tv_next));
        Intent codeIntent = next(activity);
        // The findPassword type given to the phone screen reaches the code screen in lower case,
        // as findpassword.
        assertEquals("findpassword", codeIntent.getStringExtra("type"));
        RegisterPasswordActivity password = start(RegisterPasswordActivity.class, verify(codeIntent, "622000002"));
        password.etPassword.setText("newpassword");
        password.etAffirmPassword.setText("newpassword");
        TestShop.click(password.findViewById(R.id.tv_ok));
        toast(password, R.string.reset_succeed);
        assertTrue(TestShop.canSignIn("622000002", "newpassword"));
        assertFalse(TestShop.canSignIn("622000002", "oldpassword"));
    }
}
