/*
 * Dagger factory for EnvironmentManager with a single GetEndpointsUseCase dependency; get()
 * resolves the provider and builds a new EnvironmentManager each time through newInstance.
 */
package com.quanorex.core.managers;

import com.quanorex.android.domain.common.useCases.endpoints.GetEndpointsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final Provider<GetEndpointsUseCase> getEndpointsUseCaseProvider;

  private EnvironmentManager_Factory(Provider<GetEndpointsUseCase> getEndpointsUseCaseProvider) {
    this.getEndpointsUseCaseProvider = getEndpointsUseCaseProvider;
  }

  @Override
  public EnvironmentManager get() {
    // The use case is fetched from its provider on every call, not once when the factory is
    // created.
    return newInstance(getEndpointsUseCaseProvider.get());
  }

  public static EnvironmentManager_Factory create(
      Provider<GetEndpointsUseCase> getEndpointsUseCaseProvider) {
    return new EnvironmentManager_Factory(getEndpointsUseCaseProvider);
  }

  public static EnvironmentManager newInstance(GetEndpointsUseCase getEndpointsUseCase) {
    return new EnvironmentManager(getEndpointsUseCase);
  }
}
