/*
 * Supplies the GsonConverterFactory from AppModule. Each call to get() asks the module anew, so
 * whether instances are shared depends on the module; a null result is rejected with
 * NullPointerException.
 */
package com.quadatro.quadatro.dagger;

import dagger.internal.Factory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_GetConverterFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public AppModule_GetConverterFactory(AppModule module) {
    // Checked only with assertions on; a null module otherwise fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    GsonConverterFactory provided = module.getConverter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsonConverterFactory> create(AppModule module) {
    return new AppModule_GetConverterFactory(module);
  }
}
