/*
 * Hands Dagger the QuadatroApplication from AppModule. Each get() asks the module again, with no
 * caching here, and turns a null result into a NullPointerException.
 */
package com.quadatro.quadatro.dagger;

import dagger.internal.Factory;

import com.quadatro.quadatro.QuadatroApplication;

public final class AppModule_GetAppFactory implements Factory<QuadatroApplication> {
  private final AppModule module;

  public AppModule_GetAppFactory(AppModule module) {
    // assert runs only when assertions are enabled; otherwise a null module gets through and fails
    // at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public QuadatroApplication get() {
    QuadatroApplication provided = module.getApp();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<QuadatroApplication> create(AppModule module) {
    return new AppModule_GetAppFactory(module);
  }
}
