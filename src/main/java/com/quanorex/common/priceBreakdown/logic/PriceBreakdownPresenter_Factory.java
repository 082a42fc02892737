/*
 * Supplies PriceBreakdownPresenter instances to Dagger's object graph from three stored providers.
 * Each get() takes one value from each provider, in constructor order, and hands them to
 * newInstance, which calls the presenter constructor. The constructor is private, so create is the
 * only way to build the factory. newInstance also lets a caller that already holds the three
 * dependencies build a presenter without providers.
 */
package com.quanorex.common.priceBreakdown.logic;

import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceBreakdownPresenter_Factory implements Factory<PriceBreakdownPresenter> {
  private final Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider;

  /**
   * Yields the TripsState passed as the presenter's second constructor argument; the name is kept
   * as it stands.
   */
  private final Provider<TripsState> hasAncillariesStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private PriceBreakdownPresenter_Factory(
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<TripsState> hasAncillariesStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.priceBreakdownViewModelBuilderProvider = priceBreakdownViewModelBuilderProvider;
    this.hasAncillariesStateProvider = hasAncillariesStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public PriceBreakdownPresenter get() {
    // Each call constructs a new presenter. Whether the three dependencies are shared between
    // presenters depends only on what each provider returns.
    return newInstance(priceBreakdownViewModelBuilderProvider.get(), hasAncillariesStateProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static PriceBreakdownPresenter_Factory create(
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<TripsState> hasAncillariesStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new PriceBreakdownPresenter_Factory(priceBreakdownViewModelBuilderProvider, hasAncillariesStateProvider, iBAnalyticsManagerProvider);
  }

  public static PriceBreakdownPresenter newInstance(
      PriceBreakdownViewModelBuilder priceBreakdownViewModelBuilder, TripsState hasAncillariesState,
      IBAnalyticsManager iBAnalyticsManager) {
    return new PriceBreakdownPresenter(priceBreakdownViewModelBuilder, hasAncillariesState, iBAnalyticsManager);
  }
}
