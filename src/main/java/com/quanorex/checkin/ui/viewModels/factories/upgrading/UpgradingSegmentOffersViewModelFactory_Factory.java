/*
 * Dagger factory that builds an UpgradingSegmentOffersViewModelFactory from two other factories.
 * One creates per-offer selection view models, and the other is the check-in segment view-model
 * factory. get reads both providers and passes the values to newInstance. create wraps the
 * providers, and newInstance builds the object from ready dependencies. The selection-model
 * factory can itself be supplied by a provider such as
 * UpgradingOfferSelectionViewModelFactory_Factory, which chains the construction of both objects.
 */
package com.quanorex.checkin.ui.viewModels.factories.upgrading;

import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradingSegmentOffersViewModelFactory_Factory implements Factory<UpgradingSegmentOffersViewModelFactory> {
  private final Provider<UpgradingOfferSelectionViewModelFactory> upgradingOfferSelectionViewModelFactoryProvider;

  private final Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider;

  public UpgradingSegmentOffersViewModelFactory_Factory(
      Provider<UpgradingOfferSelectionViewModelFactory> upgradingOfferSelectionViewModelFactoryProvider,
      Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider) {
    this.upgradingOfferSelectionViewModelFactoryProvider = upgradingOfferSelectionViewModelFactoryProvider;
    this.checkinSegmentViewModelFactoryProvider = checkinSegmentViewModelFactoryProvider;
  }

  @Override
  public UpgradingSegmentOffersViewModelFactory get() {
    // Each call reads both providers again and builds a new object. Whether the inner factories
    // are shared depends on how their providers are scoped.
    return newInstance(upgradingOfferSelectionViewModelFactoryProvider.get(), checkinSegmentViewModelFactoryProvider.get());
  }

  public static UpgradingSegmentOffersViewModelFactory_Factory create(
      Provider<UpgradingOfferSelectionViewModelFactory> upgradingOfferSelectionViewModelFactoryProvider,
      Provider<CheckinSegmentViewModelFactory> checkinSegmentViewModelFactoryProvider) {
    return new UpgradingSegmentOffersViewModelFactory_Factory(upgradingOfferSelectionViewModelFactoryProvider, checkinSegmentViewModelFactoryProvider);
  }

  /**
   * The arguments are passed in the constructor's order, the selection-model factory first and
   * then the segment view-model factory.
   */
  public static UpgradingSegmentOffersViewModelFactory newInstance(
      UpgradingOfferSelectionViewModelFactory upgradingOfferSelectionViewModelFactory,
      CheckinSegmentViewModelFactory checkinSegmentViewModelFactory) {
    return new UpgradingSegmentOffersViewModelFactory(upgradingOfferSelectionViewModelFactory, checkinSegmentViewModelFactory);
  }
}
