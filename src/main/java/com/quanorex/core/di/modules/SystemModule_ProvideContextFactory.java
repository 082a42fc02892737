/*
 * Supplies the Android Context binding by asking SystemModule.provideContext on each call.
 */
package com.quanorex.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemModule_ProvideContextFactory implements Factory<Context> {
  private final SystemModule module;

  public SystemModule_ProvideContextFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SystemModule_ProvideContextFactory create(SystemModule module) {
    return new SystemModule_ProvideContextFactory(module);
  }

  /**
   * A null Context from the module throws a NullPointerException with the message below.
   */
  public static Context provideContext(SystemModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
