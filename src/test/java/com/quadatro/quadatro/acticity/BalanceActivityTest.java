/*
 * Drives the balance screen against the test shop server. With the demo account's token, the
 * balance text fills in with the server's store credit. With a token the server refuses, the
 * screen shows the network-anomaly toast and leaves the balance empty.
 */
package com.quadatro.quadatro.acticity;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.TestShop;
import com.quadatro.quadatro.acticity.base.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest extends TestShop {
    @Test
    public void showsTheStoreCreditTheServerHolds() {
        TestShop.loginDemo();
        BalanceActivity activity = Robolectric.setupActivity(BalanceActivity.class);
        // The balance arrives asynchronously, so the test first waits for any text and only then
        // compares the exact amount.
        TestShop.await(() -> activity.tvBalance.getText().length() > 0);
        assertEquals("€30.00", activity.tvBalance.getText().toString());
    }

    @Test
    public void refusedTokenShowsTheNetworkError() {
        UserManager.getInstance().saveToken("no-such-token");
        BalanceActivity activity = Robolectric.setupActivity(BalanceActivity.class);
        TestShop.await(() -> activity.getString(R.string.network_anomaly).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.tvBalance.getText().toString());
    }
}
