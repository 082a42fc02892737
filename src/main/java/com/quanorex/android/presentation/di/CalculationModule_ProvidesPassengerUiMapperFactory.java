/*
 * Supplies PassengerUiMapper to Dagger by passing a LocalizationUtils from a provider into
 * CalculationModule.providesPassengerUiMapper. create stores the module and provider; get resolves
 * LocalizationUtils at call time, builds through the static helper, and the helper throws on a
 * null result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.presentation.screens.shared.apis.PassengerUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalculationModule_ProvidesPassengerUiMapperFactory implements Factory<PassengerUiMapper> {
  private final CalculationModule module;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private CalculationModule_ProvidesPassengerUiMapperFactory(CalculationModule module,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.module = module;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public PassengerUiMapper get() {
    // The provider is queried and the module method invoked on every call; this class caches
    // neither.
    return providesPassengerUiMapper(module, localizationUtilsProvider.get());
  }

  public static CalculationModule_ProvidesPassengerUiMapperFactory create(CalculationModule module,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new CalculationModule_ProvidesPassengerUiMapperFactory(module, localizationUtilsProvider);
  }

  public static PassengerUiMapper providesPassengerUiMapper(CalculationModule instance,
      LocalizationUtils localizationUtils) {
    // checkNotNullFromProvides turns a null mapper into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPassengerUiMapper(localizationUtils));
  }
}
