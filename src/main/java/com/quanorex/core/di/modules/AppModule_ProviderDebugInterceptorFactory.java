/*
 * Supplies the DebugInterceptor binding by delegating to AppModule.providerDebugInterceptor on the
 * module instance held since construction.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.debug.logic.DebugInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderDebugInterceptorFactory
    implements Factory<DebugInterceptor> {
  private final AppModule module;

  public AppModule_ProviderDebugInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DebugInterceptor get() {
    return providerDebugInterceptor(module);
  }

  public static AppModule_ProviderDebugInterceptorFactory create(AppModule module) {
    return new AppModule_ProviderDebugInterceptorFactory(module);
  }

  /**
   * A null result from the module raises a NullPointerException with the message below, so
   * consumers of this binding never receive null.
   */
  public static DebugInterceptor providerDebugInterceptor(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providerDebugInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
