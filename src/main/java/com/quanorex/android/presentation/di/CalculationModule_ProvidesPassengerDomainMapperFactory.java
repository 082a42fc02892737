/*
 * Supplies PassengerDomainMapper to Dagger by giving
 * CalculationModule.providesPassengerDomainMapper a LocalizationUtils taken from a provider.
 * create fixes the module and provider, and each get call resolves LocalizationUtils, builds
 * through the static helper and rejects a null result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.presentation.screens.shared.apis.PassengerDomainMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalculationModule_ProvidesPassengerDomainMapperFactory implements Factory<PassengerDomainMapper> {
  private final CalculationModule module;

  /**
   * Read only inside get, so the LocalizationUtils binding is resolved at each request rather than
   * at construction.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private CalculationModule_ProvidesPassengerDomainMapperFactory(CalculationModule module,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.module = module;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public PassengerDomainMapper get() {
    // Nothing is cached; the module method runs once per call.
    return providesPassengerDomainMapper(module, localizationUtilsProvider.get());
  }

  public static CalculationModule_ProvidesPassengerDomainMapperFactory create(
      CalculationModule module, Provider<LocalizationUtils> localizationUtilsProvider) {
    return new CalculationModule_ProvidesPassengerDomainMapperFactory(module, localizationUtilsProvider);
  }

  public static PassengerDomainMapper providesPassengerDomainMapper(CalculationModule instance,
      LocalizationUtils localizationUtils) {
    // A null mapper from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPassengerDomainMapper(localizationUtils));
  }
}
