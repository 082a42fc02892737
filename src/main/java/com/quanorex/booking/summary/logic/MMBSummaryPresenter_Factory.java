/*
 * Dagger factory for MMBSummaryPresenter, wiring trips state, the MMB summary view model builder
 * and the analytics manager. create keeps the three providers. get pulls one value from each and
 * hands them to newInstance, which calls the presenter constructor in the same order.
 */
package com.quanorex.booking.summary.logic;

import com.quanorex.booking.summary.logic.viewModels.builders.MMBSummaryViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBSummaryPresenter_Factory implements Factory<MMBSummaryPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<MMBSummaryViewModelBuilder> mmbSumaryViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private so construction goes through create.
   */
  private MMBSummaryPresenter_Factory(
      Provider<TripsState> tripsStateProvider,
      Provider<MMBSummaryViewModelBuilder> mmbSumaryViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.mmbSumaryViewModelBuilderProvider = mmbSumaryViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public MMBSummaryPresenter get() {
    // A new presenter is built on every call, and the providers are asked again each time, so
    // dependency lifetime is set by the bindings passed to create.
    return newInstance(
        tripsStateProvider.get(),
        mmbSumaryViewModelBuilderProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  public static MMBSummaryPresenter_Factory create(
      Provider<TripsState> tripsStateProvider,
      Provider<MMBSummaryViewModelBuilder> mmbSumaryViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new MMBSummaryPresenter_Factory(
        tripsStateProvider, mmbSumaryViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static MMBSummaryPresenter newInstance(
      TripsState tripsState,
      MMBSummaryViewModelBuilder mmbSumaryViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new MMBSummaryPresenter(tripsState, mmbSumaryViewModelBuilder, iBAnalyticsManager);
  }
}
