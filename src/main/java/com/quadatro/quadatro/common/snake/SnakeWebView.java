/*
 * A WebView that sets up its own settings and installs a SnakeWebViewClient so that pages can send
 * bridge actions. The client calls receiveAction, which passes the action name on to whatever
 * SnakeActionDelegate has been set. Every constructor runs init after the superclass constructor,
 * so each instance is configured the same way.
 */
package com.quadatro.quadatro.common.snake;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SnakeWebView extends WebView implements SnakeWebViewClient.ActionDelegate {
    public interface SnakeActionDelegate {
        public void receiveAction(String actionName);
    }

    private SnakeActionDelegate snakeActionDelegate;

    /**
     * May be called at any time; until it is set, or if it is set to null, actions are dropped.
     */
    public void setSnakeActionDelegate(SnakeActionDelegate snakeActionDelegate) {
        this.snakeActionDelegate = snakeActionDelegate;
    }

    public SnakeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SnakeWebView(Context context) {
        super(context);
        init(context);
    }

    public SnakeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private SnakeWebViewClient mSnakeWebViewClient;

    public void init(Context context) {
        mSnakeWebViewClient = new SnakeWebViewClient(this);
        setWebViewClient(mSnakeWebViewClient);
        WebSettings webSetting = getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        webSetting.setUseWideViewPort(true);
        // This fixed string replaces the default user agent, so servers see this value on every
        // request from this view.
        webSetting.setUserAgentString("SNAKE-BRIDGE");
        webSetting.setJavaScriptEnabled(true);
    }

    @Override
    public void receiveAction(String actionName) {
        // Pages without a listener of their own send this too.
        if (snakeActionDelegate != null) {
            snakeActionDelegate.receiveAction(actionName);
        }
    }
}
