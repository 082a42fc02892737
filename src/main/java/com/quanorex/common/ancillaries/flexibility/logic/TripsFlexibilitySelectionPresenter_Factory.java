/*
 * Creates TripsFlexibilitySelectionPresenter objects on demand for Dagger via the Factory
 * interface. The constructor, or the static create(), stores five providers in final fields and
 * performs no other work. get() pulls one value from each provider in declaration order and passes
 * them to newInstance, which calls the presenter constructor. A fresh presenter results from every
 * get(); sharing of the underlying dependencies depends on how each provider behaves.
 */
package com.quanorex.common.ancillaries.flexibility.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsFlexibilitySelectionPresenter_Factory implements Factory<TripsFlexibilitySelectionPresenter> {
  /**
   * Supplies the TripsState, the only dependency type that differs from the booking and checkin
   * variants.
   */
  private final Provider<TripsState> stateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  public TripsFlexibilitySelectionPresenter_Factory(Provider<TripsState> stateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public TripsFlexibilitySelectionPresenter get() {
    // Providers are resolved left to right. An exception from any of them aborts the call before
    // the presenter is constructed.
    return newInstance(stateProvider.get(), localizationUtilsProvider.get(), currencyUtilsProvider.get(), ancillariesManagerProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Wraps the providers without invoking any of them.
   */
  public static TripsFlexibilitySelectionPresenter_Factory create(
      Provider<TripsState> stateProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new TripsFlexibilitySelectionPresenter_Factory(stateProvider, localizationUtilsProvider, currencyUtilsProvider, ancillariesManagerProvider, addAncillaryUseCaseProvider);
  }

  public static TripsFlexibilitySelectionPresenter newInstance(TripsState state,
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils,
      AncillariesManager ancillariesManager, AddAncillaryUseCase addAncillaryUseCase) {
    return new TripsFlexibilitySelectionPresenter(state, localizationUtils, currencyUtils, ancillariesManager, addAncillaryUseCase);
  }
}
