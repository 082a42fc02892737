/*
 * Builds SchedulePresenter objects for Dagger from five providers: flight-status state,
 * flight-status manager, schedule view-model builder, disk cache and analytics manager. create
 * captures the providers. get resolves each provider and passes the results to newInstance, which
 * calls the presenter's constructor with the arguments in that same order. Every get call
 * constructs a new SchedulePresenter, so sharing happens only through the objects the providers
 * hand out.
 */
package com.quanorex.flightStatus.schedule.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.flightStatus.common.logic.FlightStatusState;
import com.quanorex.flightStatus.common.net.FlightStatusManager;
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  /**
   * The state object given to the presenter comes from this provider.
   * ScheduleViewModelBuilder_Factory also takes a FlightStatusState provider, so whether the two
   * receive the same state object depends on the providers supplied to each.
   */
  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<FlightStatusManager> flightStatusManagerProvider;

  private final Provider<ScheduleViewModelBuilder> scheduleViewModelBuilderProvider;

  private final Provider<DiskCacheService> cacheServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private SchedulePresenter_Factory(Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<ScheduleViewModelBuilder> scheduleViewModelBuilderProvider,
      Provider<DiskCacheService> cacheServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.flightStatusManagerProvider = flightStatusManagerProvider;
    this.scheduleViewModelBuilderProvider = scheduleViewModelBuilderProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public SchedulePresenter get() {
    // Each provider is asked exactly once per call, left to right, so any provider that builds its
    // object lazily does so here.
    return newInstance(flightStatusStateProvider.get(), flightStatusManagerProvider.get(), scheduleViewModelBuilderProvider.get(), cacheServiceProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static SchedulePresenter_Factory create(
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<ScheduleViewModelBuilder> scheduleViewModelBuilderProvider,
      Provider<DiskCacheService> cacheServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new SchedulePresenter_Factory(flightStatusStateProvider, flightStatusManagerProvider, scheduleViewModelBuilderProvider, cacheServiceProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Lets a caller with ready-made dependencies build a presenter directly, bypassing providers
   * entirely.
   */
  public static SchedulePresenter newInstance(FlightStatusState flightStatusState,
      FlightStatusManager flightStatusManager,
      ScheduleViewModelBuilder scheduleViewModelBuilder, DiskCacheService cacheService,
      IBAnalyticsManager IBAnalyticsManager) {
    return new SchedulePresenter(flightStatusState, flightStatusManager, scheduleViewModelBuilder, cacheService, IBAnalyticsManager);
  }
}
