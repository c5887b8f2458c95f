/*
 * Fills a BaseActivity's injected fields. injectMembers first runs the injector given for
 * FragmentActivity and then sets mApi from the NetApi provider, so anything the supertype injector
 * sets is already in place when mApi is assigned. create is a static factory that wraps the
 * constructor.
 */
package com.quadatro.quadatro.acticity.base;

import android.support.v4.app.FragmentActivity;

import com.quadatro.quadatro.network.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<FragmentActivity> supertypeInjector;
  private final Provider<NetApi> mApiProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<FragmentActivity> supertypeInjector, Provider<NetApi> mApiProvider) {
    // These assert checks run only when assertions are enabled; otherwise null arguments are
    // accepted here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mApi = mApiProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<FragmentActivity> supertypeInjector, Provider<NetApi> mApiProvider) {
    return new BaseActivity_MembersInjector(supertypeInjector, mApiProvider);
  }
}
