/*
 * Supplies an InsuranceViewModelBuilder to Dagger, assembled by TripsModule from
 * LocalizationUtils, CurrencyUtils and the TripsState. The three inputs are kept as providers and
 * resolved only when get() is called, then forwarded in that order to the static method. That
 * method calls the module's providing method and lets only a non-null builder through, so the
 * instance path and any direct static call behave the same.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvideInsuranceViewModelBuilderFactory implements Factory<InsuranceViewModelBuilder> {
  private final TripsModule module;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<TripsState> stateProvider;

  public TripsModule_ProvideInsuranceViewModelBuilderFactory(TripsModule module,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<TripsState> stateProvider) {
    this.module = module;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public InsuranceViewModelBuilder get() {
    // Localization, currency and state are fetched fresh on each call, in that order; the factory
    // itself keeps no builder, so repeated calls go through the module each time.
    return provideInsuranceViewModelBuilder(module, localizationUtilsProvider.get(), currencyUtilsProvider.get(), stateProvider.get());
  }

  public static TripsModule_ProvideInsuranceViewModelBuilderFactory create(TripsModule module,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<TripsState> stateProvider) {
    return new TripsModule_ProvideInsuranceViewModelBuilderFactory(module, localizationUtilsProvider, currencyUtilsProvider, stateProvider);
  }

  public static InsuranceViewModelBuilder provideInsuranceViewModelBuilder(TripsModule instance,
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils, TripsState state) {
    // A null builder from the module causes checkNotNullFromProvides to throw here.
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceViewModelBuilder(localizationUtils, currencyUtils, state));
  }
}
