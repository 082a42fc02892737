/*
 * Dagger factory that builds an UpgradingPresenter from seven providers. These include the
 * check-in state, the check-in manager, the UpgradingOfferCalculator and a factory for segment
 * offer view models. Each get resolves all seven providers in constructor order and returns a
 * fresh presenter through newInstance. The factory holds only the providers, so how those
 * providers are scoped decides whether presenters share a CheckinState or a calculator.
 */
package com.quanorex.checkin.presenters;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.models.upgrading.UpgradingOfferCalculator;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.ui.viewModels.factories.upgrading.UpgradingSegmentOffersViewModelFactory;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradingPresenter_Factory implements Factory<UpgradingPresenter> {
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  /**
   * Supplies the calculator that turns selected offers into price and discount strings. An
   * unscoped provider gives each presenter its own calculator, which is harmless because the
   * calculator holds nothing beyond its two helpers.
   */
  private final Provider<UpgradingOfferCalculator> upgradingOfferCalculatorProvider;

  private final Provider<UpgradingSegmentOffersViewModelFactory> upgradingSegmentOffersViewModelFactoryProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  public UpgradingPresenter_Factory(Provider<CheckinState> checkinStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UpgradingOfferCalculator> upgradingOfferCalculatorProvider,
      Provider<UpgradingSegmentOffersViewModelFactory> upgradingSegmentOffersViewModelFactoryProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.upgradingOfferCalculatorProvider = upgradingOfferCalculatorProvider;
    this.upgradingSegmentOffersViewModelFactoryProvider = upgradingSegmentOffersViewModelFactoryProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
  }

  @Override
  public UpgradingPresenter get() {
    // All seven providers are queried on every request, so this factory never reuses a presenter.
    return newInstance(checkinStateProvider.get(), localizationUtilsProvider.get(), checkinManagerProvider.get(), upgradingOfferCalculatorProvider.get(), upgradingSegmentOffersViewModelFactoryProvider.get(), iBAnalyticsManagerProvider.get(), ancillariesManagerProvider.get());
  }

  /**
   * Returns a new factory on each call. Unlike the factory for a dependency-free builder, no
   * shared instance is kept.
   */
  public static UpgradingPresenter_Factory create(Provider<CheckinState> checkinStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UpgradingOfferCalculator> upgradingOfferCalculatorProvider,
      Provider<UpgradingSegmentOffersViewModelFactory> upgradingSegmentOffersViewModelFactoryProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider) {
    return new UpgradingPresenter_Factory(checkinStateProvider, localizationUtilsProvider, checkinManagerProvider, upgradingOfferCalculatorProvider, upgradingSegmentOffersViewModelFactoryProvider, iBAnalyticsManagerProvider, ancillariesManagerProvider);
  }

  /**
   * Static builder that bypasses providers. get routes through it, so the argument order matching
   * the UpgradingPresenter constructor is written in one place.
   */
  public static UpgradingPresenter newInstance(CheckinState checkinState,
      LocalizationUtils localizationUtils, CheckinManager checkinManager,
      UpgradingOfferCalculator upgradingOfferCalculator,
      UpgradingSegmentOffersViewModelFactory upgradingSegmentOffersViewModelFactory,
      IBAnalyticsManager iBAnalyticsManager, AncillariesManager ancillariesManager) {
    return new UpgradingPresenter(checkinState, localizationUtils, checkinManager, upgradingOfferCalculator, upgradingSegmentOffersViewModelFactory, iBAnalyticsManager, ancillariesManager);
  }
}
