/*
 * Dagger factory that builds AirShuttleSummaryPresenter from three providers: air shuttle state,
 * the summary view model builder and the analytics manager. create stores the providers. Each get
 * call asks every provider for a value and passes the three to newInstance, which calls the
 * presenter's constructor in that same order. newInstance can also be called directly with ready
 * instances, bypassing the providers.
 */
package com.quanorex.booking.summary.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.booking.summary.logic.viewModels.builders.AirShuttleSummaryViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleSummaryPresenter_Factory implements Factory<AirShuttleSummaryPresenter> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleSummaryViewModelBuilder> airShuttleSummaryViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  /**
   * Private so that instances come only from create.
   */
  private AirShuttleSummaryPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSummaryViewModelBuilder> airShuttleSummaryViewModelBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.airShuttleSummaryViewModelBuilderProvider = airShuttleSummaryViewModelBuilderProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public AirShuttleSummaryPresenter get() {
    // Each call builds a new presenter; whether its dependencies are shared depends on the
    // providers supplied to create.
    return newInstance(
        airShuttleStateProvider.get(),
        airShuttleSummaryViewModelBuilderProvider.get(),
        ibAnalyticsManagerProvider.get());
  }

  public static AirShuttleSummaryPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSummaryViewModelBuilder> airShuttleSummaryViewModelBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    return new AirShuttleSummaryPresenter_Factory(
        airShuttleStateProvider,
        airShuttleSummaryViewModelBuilderProvider,
        ibAnalyticsManagerProvider);
  }

  /**
   * Argument order matches the presenter constructor: state, then builder, then analytics.
   */
  public static AirShuttleSummaryPresenter newInstance(
      AirShuttleState airShuttleState,
      AirShuttleSummaryViewModelBuilder airShuttleSummaryViewModelBuilder,
      IBAnalyticsManager ibAnalyticsManager) {
    return new AirShuttleSummaryPresenter(
        airShuttleState, airShuttleSummaryViewModelBuilder, ibAnalyticsManager);
  }
}
