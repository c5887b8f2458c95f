/*
 * Shows a fixed web page in a SnakeWebView under a titled toolbar, and registers itself as the
 * view's SnakeActionDelegate.
 */
package com.quadatro.quadatro.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.common.snake.SnakeWebView;

public class FragmentCategory extends Fragment implements SnakeWebView.SnakeActionDelegate {
    private ProgressDialog pd;
    private SnakeWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View category_view = inflater.inflate(R.layout.fragment_category, null);
        mWebView = (SnakeWebView) category_view.findViewById(R.id.webview);
        mWebView.loadUrl("https://android.shop.example/category");
        // Makes this fragment the target of the action strings delivered through receiveAction.
        mWebView.setSnakeActionDelegate(this);
        Toolbar toolbar = (Toolbar) category_view.findViewById(R.id.toolbar_category);
        toolbar.setTitle("类别");
        return category_view;
    }

    @Override
    public void receiveAction(String action) {
    }
}
