package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.common.snake.SnakeWebView;

/**
 * One web page without the tab bar, opened by the page bridge: extra "url", and optional "title"
 * and "finish". With "finish" set, back closes the page instead of going back in its history. The
 * loading dialog shows until the page says device.endLoading.
 */
public class NoTabActivity extends BaseActivity implements SnakeWebView.SnakeActionDelegate {
    private SnakeWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_tab_activity);
        mWebView = (SnakeWebView) findViewById(R.id.webview);
        mWebView.setSnakeActionDelegate(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (getIntent().getStringExtra("title") != null) {
            toolbar.setTitle(getIntent().getStringExtra("title"));
        }
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(v -> finish());
        showLoading();
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getStringExtra("finish") == null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void receiveAction(String actionName) {
        hideLoading();
    }
}
