/*
 * Supplies the OkHttpClient from AppModule. Every get() calls module.getClient() again, and a null
 * result throws NullPointerException instead of being injected.
 */
package com.quadatro.quadatro.dagger;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class AppModule_GetClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_GetClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.getClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModule_GetClientFactory(module);
  }
}
