/*
 * Chooses which cart to show in the fl_cart_fragment container. The web-based FragmentCart appears
 * when there is no stored token or the server rejects it, and the native ShoppingCartFragment
 * appears only when the server confirms the token. The check runs from initView and again on every
 * onResume, so each pass swaps in a fresh child fragment. The request's subscription is collected
 * in the mSub inherited from BaseFragment.
 */
package com.quadatro.quadatro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.AuthTokenResponse;

import rx.Observable;
import rx.functions.Action1;

public class CartFragment extends BaseFragment{
    boolean flag = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // An empty or null token skips the network call and goes straight to the web cart.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_cart_fragment, new FragmentCart()).commit();
        } else {
            authToken();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeating the check on resume means a token gained or lost while the screen was hidden
        // takes effect when it returns.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_cart_fragment, new FragmentCart()).commit();
        } else {

            authToken();
        }
    }

    // Shows the native shopping cart only for a valid token, otherwise the web cart.
    public void authToken() {
        // On failure doOnError runs first, hiding the loader and showing the web cart. The two
        // resume operators then turn the error into an empty completion, so the subscriber, which
        // has no error callback, never receives it.
        mSub.add(mApi.authToken(UserManager.getInstance().getToken()).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
                getChildFragmentManager().beginTransaction().replace(R.id.fl_cart_fragment, new FragmentCart()).commit();
            }
        }).onExceptionResumeNext(Observable.<AuthTokenResponse>empty()).
                onErrorResumeNext(Observable.<AuthTokenResponse>empty()).subscribe(new Action1<AuthTokenResponse>() {
            @Override
            public void call(AuthTokenResponse authTokenResponse) {
                hideLoading();
                // A null response and an unsuccessful one both fall back to the web cart; only
                // isSuccess() selects the native cart.
                if (authTokenResponse == null) {
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_cart_fragment, new FragmentCart()).commit();
                } else if (authTokenResponse.isSuccess()) {
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_cart_fragment, new ShoppingCartFragment()).commit();

                } else {
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_cart_fragment, new FragmentCart()).commit();
                }
            }
        }));
    }
}
