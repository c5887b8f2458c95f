/*
 * Gates a screen on the stored login token: with no token it opens LoginActivity, otherwise it
 * asks the server to check the token, and only a successful reply puts a PersonFragment into
 * fl_cart_fragment. Every failure path (no token, network error, null reply or unsuccessful reply)
 * ends at the login screen.
 */
package com.quadatro.quadatro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.LoginActivity;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.AuthTokenResponse;

import rx.Observable;

public class PersonFragmentCopy extends BaseFragment {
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
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            authToken();
        }

    }

    public void authToken() {
        // The subscription is added to mSub. On an error, doOnError runs first, hiding the loading
        // state and opening login. The two resume operators then turn the error into an empty
        // stream, so the subscriber, which has no error handler, never receives onError.
        mSub.add(mApi.authToken(UserManager.getInstance().getToken())
                .doOnError(throwable -> {
                    hideLoading();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe((AuthTokenResponse response) -> {
                    hideLoading();
                    if (response == null) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else if (response.isSuccess()) {
                        // The child fragment manager is used so the PersonFragment lives inside
                        // this fragment's own layout rather than the activity's.
                        getChildFragmentManager().beginTransaction().replace(R.id.fl_cart_fragment, new PersonFragment()).commit();

                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }));
    }


}
