/*
 * Builds MealOptionsViewModel objects for Dagger: the factory holds a ParameterService provider,
 * and get resolves it and passes the service to newInstance, which can also be called directly
 * with a ready service.
 */
package com.quanorex.android.features.ancillaries.screen.meals.mealoptions;

import com.quanorex.android.common.common.storage.ParameterService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MealOptionsViewModel_Factory implements Factory<MealOptionsViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private MealOptionsViewModel_Factory(Provider<ParameterService> parameterServiceProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public MealOptionsViewModel get() {
    // Each call yields a new view model, and the service is fetched now rather than when the
    // factory was created.
    return newInstance(parameterServiceProvider.get());
  }

  public static MealOptionsViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider) {
    return new MealOptionsViewModel_Factory(parameterServiceProvider);
  }

  public static MealOptionsViewModel newInstance(ParameterService parameterService) {
    return new MealOptionsViewModel(parameterService);
  }
}
