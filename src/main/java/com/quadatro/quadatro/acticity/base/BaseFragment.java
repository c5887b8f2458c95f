/*
 * Gives fragments their shared setup. onAttach fills mApi from the application's Dagger component
 * and opens the preferences. onViewCreated then hands off to the subclass's initView.
 * onDestroyView clears every subscription gathered in mSub, and the loading indicator calls go to
 * the host activity.
 */
package com.quadatro.quadatro.acticity.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quadatro.quadatro.QuadatroApplication;
import com.quadatro.quadatro.network.NetApi;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the tab fragments: injects the NetApi, keeps the cache preferences, and calls initView
 * once the subclass has made and bound its view.
 */
public abstract class BaseFragment extends Fragment {
    @Inject
    protected NetApi mApi;
    /**
     * One composite per fragment instance; it outlives each view, so it is cleared when a view is
     * destroyed rather than replaced.
     */
    protected CompositeSubscription mSub = new CompositeSubscription();
    protected SharedPreferences mSb;
    protected QuadatroApplication app;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context must be a QuadatroApplication, or this cast throws
        // ClassCastException.
        app = (QuadatroApplication) context.getApplicationContext();
        // Injection happens in onAttach, before any view callback, so mApi is already set by the
        // time initView runs.
        app.getAppComponent().inject(this);
        mSb = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called once per created view, so initView runs again whenever the view is rebuilt for
        // the same fragment instance.
        initView();
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes pending work but leaves the composite open, so a rebuilt view can add
        // new subscriptions; unsubscribe would reject them.
        mSub.clear();
        super.onDestroyView();
    }

    protected abstract void initView();

    protected void showLoading() {
        // getActivity is null once the fragment is detached; instanceof is then false, so the call
        // does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    protected void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
