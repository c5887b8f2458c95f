/*
 * Checks the main screen's bottom tabs. Each tab fragment is made once and reused, and the cart
 * and person tabs stop a logged-out user with a login dialog. A second back press after the first
 * ends the process, and the person tab and settings screen show the user and log out. shown()
 * finds the current tab as the first visible fragment, and the asserts compare it by type or by
 * identity.
 */
package com.quadatro.quadatro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quadatro.quadatro.acticity.BalanceActivity;
import com.quadatro.quadatro.acticity.LoginActivity;
import com.quadatro.quadatro.acticity.SeetingActivity;
import com.quadatro.quadatro.acticity.WebViewActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.fragment.CategoryFragment;
import com.quadatro.quadatro.fragment.HomeFragment;
import com.quadatro.quadatro.fragment.PersonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen's tabs, its login gate, leaving it, and the person tab with settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test extends TestShop {
    static Fragment shown(MainActivity1 activity) {
        // Fragments of tabs left earlier can still be in the manager, so visibility picks the
        // current one; null means no fragment is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsAreMadeOnceAndCartAndPersonAskToLogIn() {
        // Logged out first, so the cart and person tabs show the login gate.
        logout();
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        click(activity.findViewById(R.id.ll_category));
        Fragment category = shown(activity);
        assertTrue(category instanceof CategoryFragment);
        click(activity.findViewById(R.id.ll_home));
        click(activity.findViewById(R.id.ll_category));
        // The same instance after leaving and coming back shows the tab fragment is reused, not
        // made again.
        assertSame(category, shown(activity));

        click(activity.findViewById(R.id.ll_cart));
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.please_login), shadowOf(gate).getMessage().toString());
        // Cancelling the gate keeps the home tab and shows the cancel toast.
        click(gate.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.cancel), ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.ll_person));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts the login screen for a result; returning code 0 with no data
        // leaves the user logged out and the home tab shown.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(activity).receiveResult(login, 0, null);
        // The result is handled through the main looper, so it is idled before the assert.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast and keeps the activity open.
        activity.dispatchKeyEvent(back);
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // The second press asks the process to exit; checkExit throws instead, so the test JVM
        // survives and the status can be read from the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission check is allowed, including the one made when the previous
            // manager is restored.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            activity.dispatchKeyEvent(back);
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // Restored in finally, so later tests run without the throwing manager.
            System.setSecurityManager(previous);
        }
        // When exit is called, the exception cuts the key handler short, so a finishing activity
        // here means finish() ran before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personTabShowsTheUserAndItsRowsOpenTheirScreens() {
        loginDemo();
        // Clearing the stored user id checks that opening the person tab loads the user and stores
        // its id again, "1" here.
        UserManager.getInstance().saveUserId("");
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        click(activity.findViewById(R.id.ll_person));
        PersonFragment person = (PersonFragment) shown(activity);
        TextView phone = (TextView) person.getView().findViewById(R.id.tv_phone);
        // The phone label fills in once the user data arrives, so it is awaited before the other
        // fields are read.
        await(() -> DEMO_PHONE.equals(phone.getText().toString()));
        assertEquals("demo", ((TextView) person.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", UserManager.getInstance().getUserId());
        click(person.getView().findViewById(R.id.rl_balance));
        assertEquals(BalanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Coupons open in the web view, and the "type" extra tells it which page to show.
        click(person.getView().findViewById(R.id.rl_my_discount));
        Intent coupons = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("coupons", coupons.getStringExtra("type"));
    }

    @Test
    public void settingsShowVersionAndLogoutResetsTheTabs() {
        loginDemo();
        // The controller is kept so the main screen can be destroyed later in the test.
        org.robolectric.android.controller.ActivityController<MainActivity1> controller = Robolectric.buildActivity(MainActivity1.class).setup();
        MainActivity1 activity = controller.get();
        click(activity.findViewById(R.id.ll_person));
        assertTrue(shown(activity) instanceof PersonFragment);
        SeetingActivity settings = Robolectric.setupActivity(SeetingActivity.class);
        // The version label is the version string followed by "1.0".
        assertEquals(settings.getString(R.string.version) + "1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // Logging out from settings clears the login flag and token, finishes settings and sends
        // the still-living main screen back to its home tab.
        click(settings.findViewById(R.id.tv_exit));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getToken());
        assertTrue(settings.isFinishing());
        assertTrue(shown(activity) instanceof HomeFragment);
        // The person fragment reference is dropped, so the next visit makes a new one.
        assertNull(activity.mPersonFragment);
        assertEquals(activity.getString(R.string.exit_succeed), ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.ll_person));
        // Back on the person tab, the login gate shows again.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the main screen gone, logging out only logs out.
        loginDemo();
        // With the main screen destroyed there are no tabs to reset; the unchanged toast count
        // shows no success toast appears then.
        controller.destroy();
        SeetingActivity later = Robolectric.setupActivity(SeetingActivity.class);
        int toasts = ShadowToast.shownToastCount();
        click(later.findViewById(R.id.tv_exit));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(later.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
