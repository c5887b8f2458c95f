/*
 * Robolectric checks of the web shell. MainActivity's tabs show web fragments when the user is
 * logged out and native ones when logged in. NoTabActivity pages send bridge actions that open
 * pages, store the login token, reload the cart web view and return to the main screen. Fragments
 * are found by walking the fragment tree. Bridge actions are fed through the web view's
 * WebViewClient the way the page's script sends them. Login state is set or cleared at the start
 * of each test, because UserManager holds the token across screens.
 */
package com.quadatro.quadatro;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;

import com.quadatro.quadatro.acticity.NoTabActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.fragment.FragmentCart;
import com.quadatro.quadatro.fragment.FragmentHome;
import com.quadatro.quadatro.fragment.FragmentMe;
import com.quadatro.quadatro.fragment.PersonFragment;
import com.quadatro.quadatro.fragment.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web shell's tabs, its page screen and the page bridge's actions. */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest extends TestShop {
    static boolean has(MainActivity activity, Class<? extends Fragment> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment f = find(activity.getSupportFragmentManager(), type);
        // A fragment that is added but hidden, or whose view is not on screen, counts as absent.
        // The looper is idled first so pending fragment transactions have run.
        return f != null && f.isVisible() && f.getView().isShown();
    }

    /** The fragment of the type among these and their children's. */
    static Fragment find(android.support.v4.app.FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            // The search is depth first: a fragment of the type is returned itself, otherwise its
            // child fragments are searched. The first match in getFragments order wins, and null
            // means none was found.
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Sends a bridge action from the page in this web view, as the page's script does once the page has started. */
    static void bridge(WebView web, String json) throws Exception {
        // Starting the page with its last loaded URL tells the client which site the page is from.
        // The foreign-site check below shows the bridge depends on that.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // The action travels as URL-encoded JSON in the query of a request to the host
        // snakebridge. The client intercepts that request rather than loading it.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://snakebridge/?" + URLEncoder.encode(json, "utf-8"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsChooseWebOrNativePagesByLogin() {
        logout();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(has(activity, FragmentHome.class));
        click(activity.findViewById(R.id.ll_cart));
        assertTrue(has(activity, FragmentCart.class));
        click(activity.findViewById(R.id.ll_person));
        assertTrue(has(activity, FragmentMe.class));

        // loginDemo stores a token, and a fresh MainActivity is built so its tabs are chosen while
        // logged in.
        loginDemo();
        MainActivity logged = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(logged.findViewById(R.id.ll_cart));
        // The native cart and person fragments appear only after their server answers arrive, so
        // they are awaited instead of asserted at once.
        await(() -> has(logged, ShoppingCartFragment.class));
        click(logged.findViewById(R.id.ll_person));
        await(() -> has(logged, PersonFragment.class));
        click(logged.findViewById(R.id.ll_home));
        assertFalse(has(logged, PersonFragment.class));
    }

    @Test
    public void bridgeOpensPagesLogsInReloadsTheCartAndClosesAll() throws Exception {
        logout();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_cart));
        WebView cart = (WebView) find(activity.getSupportFragmentManager(), FragmentCart.class).getView().findViewById(R.id.webview);
        WebView home = (WebView) find(activity.getSupportFragmentManager(), FragmentHome.class).getView().findViewById(R.id.webview);

        bridge(home, "{\"action\":\"device.endLoading\",\"args\":{}}");
        bridge(home, "{\"action\":\"device.openH5View\",\"args\":{\"url\":\"https://android.shop.example/login\"}}");
        // openH5View must start NoTabActivity and pass the page address in the url extra.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoTabActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://android.shop.example/login", open.getStringExtra("url"));

        // A page from another site gets no bridge.
        NoTabActivity foreign = Robolectric.buildActivity(NoTabActivity.class, new Intent().putExtra("url", "https://pages.example/")).setup().get();
        bridge((WebView) foreign.findViewById(R.id.webview), "{\"action\":\"loginSuccess\",\"args\":{\"access-token\":\"abc\"}}");
        assertFalse(foreign.isFinishing());
        // The token is still the empty one that logout saved, so the foreign page's loginSuccess
        // was ignored.
        assertEquals("", UserManager.getInstance().getToken());

        NoTabActivity page = Robolectric.buildActivity(NoTabActivity.class, open.putExtra("title", "登录")).setup().get();
        WebView pageWeb = (WebView) page.findViewById(R.id.webview);
        assertEquals("https://android.shop.example/login", shadowOf(pageWeb).getLastLoadedUrl());
        bridge(pageWeb, "{\"action\":\"device.endLoading\",\"args\":{}}");
        // The reload count is read just before login, so the checks below count only the reloads
        // this step causes.
        int reloads = shadowOf(cart).getReloadInvocations();
        bridge(pageWeb, "{\"action\":\"loginSuccess\",\"args\":{\"access-token\":\"abc\"}}");
        assertTrue(page.isFinishing());
        assertEquals("abc", UserManager.getInstance().getToken());
        // A successful login must finish the page, save the token it sent, and reload the cart web
        // view exactly once.
        assertEquals(reloads + 1, shadowOf(cart).getReloadInvocations());

        // open is the same Intent that putExtra changed above, so this page also carries the title
        // extra.
        NoTabActivity second = Robolectric.buildActivity(NoTabActivity.class, open).setup().get();
        bridge((WebView) second.findViewById(R.id.webview), "{\"action\":\"closeAll\",\"args\":{}}");
        Intent back = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // closeAll must go back to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and reload the cart
        // once more.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(reloads + 2, shadowOf(cart).getReloadInvocations());

        // A cart page built again listens once.
        Fragment cartPage = find(activity.getSupportFragmentManager(), FragmentCart.class);
        // Detaching and attaching the fragment destroys its view and builds a new one, with a new
        // web view.
        cartPage.getFragmentManager().beginTransaction().detach(cartPage).commitNow();
        cartPage.getFragmentManager().beginTransaction().attach(cartPage).commitNow();
        WebView rebuilt = (WebView) cartPage.getView().findViewById(R.id.webview);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("reload"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A single reload on the rebuilt web view shows that exactly one reload listener reacts to
        // the broadcast after the rebuild.
        assertEquals(1, shadowOf(rebuilt).getReloadInvocations());
    }
}
