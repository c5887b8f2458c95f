/*
 * Covers the web-page screen and the authentication phone screen. The web tests start
 * WebViewActivity with a URL and a title, then check the loaded URL, which title wins once the
 * page reports its own, and that back finishes the screen. The authentication test checks the
 * empty-phone toast and the extras passed on to the code screen.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebAndAuthenticationTest extends TestShop {
    @Test
    public void webPageShowsUrlUnderGivenOrPageTitleAndBackCloses() {
        WebViewActivity page = RegisterTest.start(WebViewActivity.class,
                new Intent().putExtra("url", "http://h5.shopapp.example/delivery-fee").putExtra("title", "运费说明"));
        WebView web = (WebView) page.findViewById(R.id.webView);
        TextView title = (TextView) page.findViewById(R.id.menu_top_title);
        assertEquals("http://h5.shopapp.example/delivery-fee", shadowOf(web).getLastLoadedUrl());
        assertEquals("运费说明", title.getText().toString());
        // Without a type extra, the given title stays even after the page reports Delivery as its
        // title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Delivery");
        assertEquals("运费说明", title.getText().toString());
        TestShop.click(page.findViewById(R.id.menu_topll_left));
        assertTrue(page.isFinishing());

        // With type titleNull, the given title is replaced by the page's own title once
        // onReceivedTitle is called.
        WebViewActivity banner = RegisterTest.start(WebViewActivity.class, new Intent()
                .putExtra("url", "http://h5.shopapp.example/promo/1").putExtra("type", "titleNull").putExtra("title", "物流说明"));
        WebView bannerWeb = (WebView) banner.findViewById(R.id.webView);
        shadowOf(bannerWeb).getWebChromeClient().onReceivedTitle(bannerWeb, "Promo");
        assertEquals("Promo", ((TextView) banner.findViewById(R.id.menu_top_title)).getText().toString());
    }

    @Test
    public void authenticationPhoneLeadsToTheCodeScreen() {
        AuthenticationPhoneActivity activity = RegisterTest.start(AuthenticationPhoneActivity.class, new Intent().putExtra("type", "change"));
        // An empty phone is refused locally. A filled one opens RegisterAuthCodeActivity with type
        // auth and the phone, even though this screen was started with type change.
        TestShop.click(activity.findViewById(R.id.tv_ok));
        assertEquals(activity.getString(R.string.please_phone), ShadowToast.getTextOfLatestToast());
        activity.etPhone.setText("612345678");
        TestShop.click(activity.findViewById(R.id.tv_ok));
        Intent code = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterAuthCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("auth", code.getStringExtra("type"));
        assertEquals("612345678", code.getStringExtra("phone"));
    }
}
