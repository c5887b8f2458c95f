/*
 * Dagger's implementation of AppComponent. It is created through Builder, which requires an
 * AppModule, and initialize then wires the providers in dependency order. Every provider is
 * wrapped in a ScopedProvider, so the converter, client, Retrofit, application and NetApi each
 * exist once per component. BaseActivity and BaseFragment receive NetApi through their members
 * injectors; the other inject methods do nothing.
 */
package com.quadatro.quadatro.dagger;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.quadatro.quadatro.QuadatroApplication;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.BaseActivity_MembersInjector;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.acticity.base.BaseFragment_MembersInjector;
import com.quadatro.quadatro.network.NetApi;
import com.quadatro.quadatro.network.NetApi_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<NetApi> netApiProvider;

  private Provider<Retrofit> getRestAdapterProvider;

  private Provider<OkHttpClient> getClientProvider;

  private Provider<GsonConverterFactory> getConverterProvider;

  private Provider<QuadatroApplication> getAppProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the Retrofit provider captures the converter and client providers, and the
   * NetApi provider captures Retrofit and the app. Reading any of these fields before it is
   * assigned would pass null to the factory.
   */
  private void initialize(final Builder builder) {
    this.getConverterProvider =
        ScopedProvider.create(AppModule_GetConverterFactory.create(builder.appModule));
    this.getClientProvider =
        ScopedProvider.create(AppModule_GetClientFactory.create(builder.appModule));
    this.getRestAdapterProvider =
        ScopedProvider.create(
            AppModule_GetRestAdapterFactory.create(
                builder.appModule, getConverterProvider, getClientProvider));
    this.getAppProvider = ScopedProvider.create(AppModule_GetAppFactory.create(builder.appModule));
    this.netApiProvider =
        ScopedProvider.create(NetApi_Factory.create(getRestAdapterProvider, getAppProvider));
    // The noOp arguments cover the FragmentActivity and Fragment superclasses, which contribute no
    // injected members.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.<FragmentActivity>noOp(), netApiProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(MembersInjectors.<Fragment>noOp(), netApiProvider);
  }

  @Override
  public void inject(AppModule appModule) {
    // AppModule and the application declare no injected members, so these calls leave the objects
    // unchanged.
    MembersInjectors.<AppModule>noOp().injectMembers(appModule);
  }

  @Override
  public void inject(QuadatroApplication quadatroApplication) {
    MembersInjectors.<QuadatroApplication>noOp().injectMembers(quadatroApplication);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Checked here so that a missing module fails at build time rather than when a provider
      // first runs.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null right away, so build only has to detect a setter that was never called.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
