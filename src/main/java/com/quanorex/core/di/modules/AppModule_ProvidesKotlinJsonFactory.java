/*
 * Supplies a kotlinx.serialization Json for Dagger by asking the held AppModule for it. There are
 * no dependencies, so get() and providesKotlinJson differ only in where the module comes from. A
 * null result throws NullPointerException.
 */
package com.quanorex.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class AppModule_ProvidesKotlinJsonFactory implements Factory<Json> {
  private final AppModule module;

  private AppModule_ProvidesKotlinJsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return providesKotlinJson(module);
  }

  public static AppModule_ProvidesKotlinJsonFactory create(AppModule module) {
    return new AppModule_ProvidesKotlinJsonFactory(module);
  }

  public static Json providesKotlinJson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinJson());
  }
}
