/*
 * Hands CheckinFlexibilitySelectionPresenter instances to Dagger by implementing its Factory
 * interface. Five providers are fixed in final fields when the factory is constructed, either
 * directly or through create(). Calling get() resolves each provider once, in field order, and
 * forwards the values to newInstance, which runs the presenter constructor. Each get() therefore
 * produces a distinct presenter; whether the injected dependencies are reused across calls is up
 * to the providers themselves.
 */
package com.quanorex.common.ancillaries.flexibility.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinFlexibilitySelectionPresenter_Factory implements Factory<CheckinFlexibilitySelectionPresenter> {
  /**
   * Supplies the CheckinState that becomes the presenter's first constructor argument.
   */
  private final Provider<CheckinState> stateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  public CheckinFlexibilitySelectionPresenter_Factory(Provider<CheckinState> stateProvider,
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
  public CheckinFlexibilitySelectionPresenter get() {
    // The five provider calls run left to right. If one throws, the later providers are never
    // asked and no presenter is built.
    return newInstance(stateProvider.get(), localizationUtilsProvider.get(), currencyUtilsProvider.get(), ancillariesManagerProvider.get(), addAncillaryUseCaseProvider.get());
  }

  public static CheckinFlexibilitySelectionPresenter_Factory create(
      Provider<CheckinState> stateProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new CheckinFlexibilitySelectionPresenter_Factory(stateProvider, localizationUtilsProvider, currencyUtilsProvider, ancillariesManagerProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Builds a presenter directly from ready instances, bypassing the providers. The argument order
   * must match the presenter constructor.
   */
  public static CheckinFlexibilitySelectionPresenter newInstance(CheckinState state,
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils,
      AncillariesManager ancillariesManager, AddAncillaryUseCase addAncillaryUseCase) {
    return new CheckinFlexibilitySelectionPresenter(state, localizationUtils, currencyUtils, ancillariesManager, addAncillaryUseCase);
  }
}
