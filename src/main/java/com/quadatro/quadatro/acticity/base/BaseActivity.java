package com.quadatro.quadatro.acticity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quadatro.quadatro.QuadatroApplication;
import com.quadatro.quadatro.acticity.LoginActivity;
import com.quadatro.quadatro.network.NetApi;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: injects the NetApi, holds the screen's subscriptions, registers the screen
 * with EventBus for the pickers' results and shows one loading dialog.
 */
public class BaseActivity extends FragmentActivity {
    @Inject
    protected NetApi mApi;
    protected CompositeSubscription mSub;
    protected QuadatroApplication app;
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (QuadatroApplication) getApplication();
        app.getAppComponent().inject(this);
        mSub = new CompositeSubscription();
        try {
            // Screens without an onEvent method are refused by EventBus; they need no events.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        mSub.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showLoading() {
        runOnUiThread(() -> {
            if (isFinishing() || (mLoading != null && mLoading.isShowing())) {
                return;
            }
            mLoading = new ProgressDialog(this);
            mLoading.setCancelable(true);
            mLoading.show();
        });
    }

    public void hideLoading() {
        runOnUiThread(() -> {
            if (mLoading != null) {
                mLoading.dismiss();
                mLoading = null;
            }
        });
    }

    public boolean checkLogin() {
        return UserManager.getInstance().isLogin();
    }

    /**
     * True when someone is logged in; otherwise opens the login screen.
     */
    public boolean requireLogin() {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }
}
