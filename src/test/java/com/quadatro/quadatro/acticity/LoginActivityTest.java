/*
 * Exercises the login screen end to end. Each test starts logged out with a fresh activity, fills
 * the name and password fields and clicks the login view. It then checks the toast, the stored
 * token and whether the screen closes. Field checks give their toast at once, while server answers
 * are awaited; the link test reads the intents started by three links in click order.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.TestShop;
import com.quadatro.quadatro.acticity.base.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestShop {
    LoginActivity activity;

    @Before
    public void setUp() {
        // Logging out first keeps a token from an earlier test from making isLogin true before any
        // click.
        TestShop.logout();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * Sets both fields and clicks the login view; callers pass empty strings to reach the local
     * field checks.
     */
    private void login(String name, String password) {
        activity.etName.setText(name);
        activity.etPassword.setText(password);
        TestShop.click(activity.findViewById(R.id.tv_login));
    }

    @Test
    public void rightPasswordStoresTokenAndCloses() {
        login(TestShop.DEMO_PHONE, TestShop.DEMO_PASSWORD);
        TestShop.await(() -> activity.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        assertEquals(activity.getString(R.string.login_succeed), ShadowToast.getTextOfLatestToast());
        // A build that is not debuggable keeps the answer, token and all, out of the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains(UserManager.getInstance().getToken())));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // The empty-field toasts are asserted straight after the click, so those checks run before
        // any request. The wrong password needs await because its answer comes back from the
        // server.
        login("", "x");
        assertEquals(activity.getString(R.string.input_username), ShadowToast.getTextOfLatestToast());
        login(TestShop.DEMO_PHONE, "");
        assertEquals(activity.getString(R.string.input_password), ShadowToast.getTextOfLatestToast());
        login("demo@shop.example", "wrong-password");
        TestShop.await(() -> activity.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
        // With the network cut, even the right demo credentials end in the network-anomaly toast
        // and no login.
        offline(() -> {
            login(TestShop.DEMO_PHONE, TestShop.DEMO_PASSWORD);
            TestShop.await(() -> activity.getString(R.string.network_anomaly).equals(ShadowToast.getTextOfLatestToast()));
        });
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void linksOpenFindPasswordRegistrationAndPrivacy() {
        TestShop.click(activity.findViewById(R.id.tv_find_pass));
        // getNextStartedActivity takes the oldest started intent off the queue, so each click's
        // intent is read before the next click.
        assertEquals("findPassword", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        TestShop.click(activity.findViewById(R.id.tv_register));
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterPhoneActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("register", register.getStringExtra("type"));
        TestShop.click(activity.findViewById(R.id.tv_protocol));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(activity.getString(R.string.protocol), web.getStringExtra("title"));
    }
}
