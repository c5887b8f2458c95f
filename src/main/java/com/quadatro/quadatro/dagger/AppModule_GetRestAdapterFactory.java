/*
 * Dagger factory that builds the Retrofit binding: it pulls a converter and an OkHttpClient from
 * their providers and passes them to AppModule.getRestAdapter. The factory keeps no cache of its
 * own; DaggerAppComponent wraps it in a ScopedProvider, so get runs once.
 */
package com.quadatro.quadatro.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_GetRestAdapterFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<GsonConverterFactory> converterProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_GetRestAdapterFactory(
      AppModule module,
      Provider<GsonConverterFactory> converterProvider,
      Provider<OkHttpClient> httpClientProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert module != null;
    this.module = module;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
        Retrofit provided = module.getRestAdapter(
        converterProvider.get(), httpClientProvider.get());
    // A null from the module becomes a NullPointerException here instead of reaching the injected
    // field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(
      AppModule module,
      Provider<GsonConverterFactory> converterProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_GetRestAdapterFactory(module, converterProvider, httpClientProvider);
  }
}
