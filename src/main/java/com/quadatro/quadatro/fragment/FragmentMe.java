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

public class FragmentMe extends Fragment {
    private SnakeWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View me_view = inflater.inflate(R.layout.fragment_me, null);
        mWebView = (SnakeWebView) me_view.findViewById(R.id.webview);
        // The page is requested anew whenever the fragment's view is recreated, for example after
        // the fragment returns from the back stack.
        mWebView.loadUrl("https://android.shop.example/user");
        Toolbar toolbar = (Toolbar) me_view.findViewById(R.id.toolbar_me);
        toolbar.setTitle("我的");
        return me_view;
    }
}
