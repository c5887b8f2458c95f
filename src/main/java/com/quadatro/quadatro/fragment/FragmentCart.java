/*
 * Hosts the web version of the cart in a SnakeWebView, sends the page's JavaScript console output
 * to Logcat, and reloads the page whenever a local broadcast with the "reload" action arrives. The
 * receiver is registered in onCreateView and unregistered in onDestroyView, so it lives only as
 * long as the web view it reloads.
 */
package com.quadatro.quadatro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.common.snake.SnakeWebView;

public class FragmentCart extends Fragment {
    private SnakeWebView mWebView;
    private BroadcastReceiver mReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cart_view = inflater.inflate(R.layout.fragment_cart, null);
        mWebView = (SnakeWebView) cart_view.findViewById(R.id.webview);
        mWebView.loadUrl("https://android.shop.example/cart");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("Console", consoleMessage.message());
                return true;
            }
        });
        Toolbar toolbar = (Toolbar) cart_view.findViewById(R.id.toolbar_cart);
        toolbar.setTitle("购物车");

        //创建Receiver
        mLocalBroadcastManager=LocalBroadcastManager.getInstance(getContext());
        mReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("error",intent.toString());
                // Reloads the page the web view currently shows, so any part of the app can
                // refresh the cart by sending a local "reload" broadcast.
                mWebView.reload();
            }
        };
        //注册本地广播
        mLocalBroadcastManager=LocalBroadcastManager.getInstance(getContext());
        mLocalBroadcastManager.registerReceiver(mReceiver,new IntentFilter("reload"));

        return cart_view;
    }

    //取消注册广播
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it a later "reload" broadcast would
        // reach a receiver holding a destroyed web view.
        mLocalBroadcastManager.unregisterReceiver(mReceiver);
    }
}
