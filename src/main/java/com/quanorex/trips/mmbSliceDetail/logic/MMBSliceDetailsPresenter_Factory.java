/*
 * Supplies MMBSliceDetailsPresenter instances to Dagger: the factory holds three providers, and
 * each get() pulls one value from every provider and hands them to newInstance, which calls the
 * presenter constructor. Factories come only through create, because the constructor is private;
 * newInstance can also be called directly with dependencies already in hand.
 */
package com.quanorex.trips.mmbSliceDetail.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBSliceDetailsPresenter_Factory implements Factory<MMBSliceDetailsPresenter> {
  /**
   * Providers are final and set once in the constructor, and none is checked for null, so a null
   * provider fails only when get() runs.
   */
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<MMBSliceDetailViewModelBuilder> mmbSegmentsDetailViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private MMBSliceDetailsPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<MMBSliceDetailViewModelBuilder> mmbSegmentsDetailViewModelBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.mmbSegmentsDetailViewModelBuilderProvider = mmbSegmentsDetailViewModelBuilderProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public MMBSliceDetailsPresenter get() {
    // Each call asks all three providers again, left to right, and builds a fresh presenter with
    // new; whether the dependencies themselves are shared depends on the providers.
    return newInstance(tripsStateProvider.get(), mmbSegmentsDetailViewModelBuilderProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static MMBSliceDetailsPresenter_Factory create(
      Provider<TripsState> tripsStateProvider,
      Provider<MMBSliceDetailViewModelBuilder> mmbSegmentsDetailViewModelBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    return new MMBSliceDetailsPresenter_Factory(tripsStateProvider, mmbSegmentsDetailViewModelBuilderProvider, ibAnalyticsManagerProvider);
  }

  public static MMBSliceDetailsPresenter newInstance(TripsState tripsState,
      MMBSliceDetailViewModelBuilder mmbSegmentsDetailViewModelBuilder,
      IBAnalyticsManager ibAnalyticsManager) {
    return new MMBSliceDetailsPresenter(tripsState, mmbSegmentsDetailViewModelBuilder, ibAnalyticsManager);
  }
}
