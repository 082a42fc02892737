/*
 * Supplies AncillaryListPresenter instances for Dagger. The nine providers passed to create or to
 * the constructor are stored, and each get call asks every provider for a value and hands the
 * values, in a fixed order, to the presenter's constructor through newInstance. This class keeps
 * no presenter or dependency of its own, so whether get returns shared or fresh dependencies
 * depends on the providers. newInstance can also be called directly with ready-made dependencies,
 * bypassing the providers.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic;

import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders.AncillaryListViewModelBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AncillaryListPresenter_Factory implements Factory<AncillaryListPresenter> {
  /**
   * Each provider is held rather than its value, so dependencies are requested again on every get
   * instead of once at construction.
   */
  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<AncillaryListViewModelBuilder> ancillaryListViewModelBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Only stores the providers and requests nothing from them, so a dependency that is not yet
   * available cannot fail at this point.
   */
  public AncillaryListPresenter_Factory(
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<AncillaryListViewModelBuilder> ancillaryListViewModelBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    // Each provider is kept as passed; a null provider is accepted here and fails only when get
    // calls it.
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.ancillaryListViewModelBuilderProvider = ancillaryListViewModelBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public AncillaryListPresenter get() {
    // Providers are called in the order of the presenter's constructor parameters; if any provider
    // throws, construction stops and no presenter is returned.
    return newInstance(suitableForAncillariesStateProvider.get(), ancillaryListViewModelBuilderProvider.get(), ancillariesManagerProvider.get(), userStorageServiceProvider.get(), checkinManagerProvider.get(), localizationUtilsProvider.get(), suitableForPaymentManagerProvider.get(), iBAnalyticsManagerProvider.get(), currencyUtilsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory on every call.
   */
  public static AncillaryListPresenter_Factory create(
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<AncillaryListViewModelBuilder> ancillaryListViewModelBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new AncillaryListPresenter_Factory(suitableForAncillariesStateProvider, ancillaryListViewModelBuilderProvider, ancillariesManagerProvider, userStorageServiceProvider, checkinManagerProvider, localizationUtilsProvider, suitableForPaymentManagerProvider, iBAnalyticsManagerProvider, currencyUtilsProvider);
  }

  public static AncillaryListPresenter newInstance(
      SuitableForAncillariesState suitableForAncillariesState,
      AncillaryListViewModelBuilder ancillaryListViewModelBuilder,
      AncillariesManager ancillariesManager,
      UserStorageService userStorageService,
      CheckinManager checkinManager,
      LocalizationUtils localizationUtils,
      SuitableForPaymentManager suitableForPaymentManager,
      IBAnalyticsManager iBAnalyticsManager,
      CurrencyUtils currencyUtils) {
    // The argument order must match the AncillaryListPresenter constructor; each argument is
    // passed as given, without null checks.
    return new AncillaryListPresenter(suitableForAncillariesState, ancillaryListViewModelBuilder, ancillariesManager, userStorageService, checkinManager, localizationUtils, suitableForPaymentManager, iBAnalyticsManager, currencyUtils);
  }
}
