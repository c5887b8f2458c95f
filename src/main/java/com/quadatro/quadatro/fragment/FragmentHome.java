/*
 * Shows a fixed web page in a SnakeWebView under a titled toolbar, loading it each time the view
 * is created.
 */
package com.quadatro.quadatro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.common.snake.SnakeWebView;

public class FragmentHome extends Fragment {
    private SnakeWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout's own layout parameters are not
        // applied; the fragment manager attaches the returned view.
        View home_view = inflater.inflate(R.layout.fragment_home, null);
        mWebView = (SnakeWebView) home_view.findViewById(R.id.webview);
        mWebView.loadUrl("https://android.shop.example");
        Toolbar toolbar = (Toolbar) home_view.findViewById(R.id.toolbar_home);
        toolbar.setTitle("首页");
        return home_view;
    }
}
