/*
 * Supplies a ParameterService to a Dagger graph by calling ParameterServiceModule's
 * provideParameterService on every get; it takes no other dependencies.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.storage.ParameterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParameterServiceModule_ProvideParameterServiceFactory implements Factory<ParameterService> {
  private final ParameterServiceModule module;

  private ParameterServiceModule_ProvideParameterServiceFactory(ParameterServiceModule module) {
    this.module = module;
  }

  @Override
  public ParameterService get() {
    return provideParameterService(module);
  }

  public static ParameterServiceModule_ProvideParameterServiceFactory create(
      ParameterServiceModule module) {
    return new ParameterServiceModule_ProvideParameterServiceFactory(module);
  }

  public static ParameterService provideParameterService(ParameterServiceModule instance) {
    // Throws NullPointerException if the module method returns null, because Dagger does not allow
    // a null result from a provides method that is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideParameterService());
  }
}
