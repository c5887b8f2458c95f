/*
 * Follows the same pattern for BaseFragment: injectMembers rejects a null instance, runs the
 * Fragment injector, then assigns mApi from the provider.
 */
package com.quadatro.quadatro.acticity.base;

import android.support.v4.app.Fragment;

import com.quadatro.quadatro.network.NetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<NetApi> mApiProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<NetApi> mApiProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once, so whether fragments share one NetApi depends on how the
    // provider was built.
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static factory that only forwards both arguments to the constructor.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector, Provider<NetApi> mApiProvider) {
    return new BaseFragment_MembersInjector(supertypeInjector, mApiProvider);
  }
}
