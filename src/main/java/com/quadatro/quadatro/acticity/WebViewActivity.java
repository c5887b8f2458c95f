/*
 * Shows the page at extra "url" in a WebView with JavaScript on, under a title bar with a back
 * icon. With extra "type" equal to "titleNull", the bar takes the page's own title as it arrives.
 * Otherwise it shows extra "title".
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

/**
 * Shows the page at extra "url" under the title bar. The title comes from extra "title", or from
 * the page itself when extra "type" is "titleNull".
 */
public class WebViewActivity extends BaseActivity {
    MyTitleBar menuTitlebar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        ButterKnife.bind(this);
        menuTitlebar = (MyTitleBar) findViewById(R.id.menu_titlebar);
        webView = (WebView) findViewById(R.id.webView);
        // Empty text, only the back icon.
        menuTitlebar.setLeftText("", R.mipmap.back);
        // Effectively final, so the anonymous client below can read it.
        boolean pageTitle = "titleNull".equals(getIntent().getStringExtra("type"));
        if (!pageTitle) {
            menuTitlebar.setTitleText(getIntent().getStringExtra("title"));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps followed links loading in this WebView instead of another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageTitle) {
                    menuTitlebar.setTitleText(title);
                }
            }
        });
        // Loaded last, after both clients are set, so the page's title reaches onReceivedTitle.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
