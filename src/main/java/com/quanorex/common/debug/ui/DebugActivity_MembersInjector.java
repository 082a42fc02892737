/*
 * Fills DebugActivity's parameterService field from a Provider. create wraps the provider.
 * injectMembers fetches a value through get on every call and hands it to the static
 * injectParameterService, which other injectors can also call directly.
 */
package com.quanorex.common.debug.ui;

import com.quanorex.android.common.common.storage.ParameterService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<ParameterService> parameterServiceProvider;

  private DebugActivity_MembersInjector(Provider<ParameterService> parameterServiceProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    injectParameterService(instance, parameterServiceProvider.get());
  }

  public static MembersInjector<DebugActivity> create(
      Provider<ParameterService> parameterServiceProvider) {
    return new DebugActivity_MembersInjector(parameterServiceProvider);
  }

  public static void injectParameterService(DebugActivity instance,
      ParameterService parameterService) {
    // Assigns the field directly, so the field must be accessible from this package; a null
    // argument is stored as is.
    instance.parameterService = parameterService;
  }
}
