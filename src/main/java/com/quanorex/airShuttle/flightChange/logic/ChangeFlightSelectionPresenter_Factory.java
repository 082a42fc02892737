/*
 * Builds ChangeFlightSelectionPresenter objects from three providers: create stores the providers,
 * and each get call pulls a current value from all three and hands them to newInstance, which
 * calls the presenter's constructor.
 */
package com.quanorex.airShuttle.flightChange.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.FlightSelectionViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeFlightSelectionPresenter_Factory implements Factory<ChangeFlightSelectionPresenter> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<FlightSelectionViewModelBuilder> flightSelectionViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private ChangeFlightSelectionPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<FlightSelectionViewModelBuilder> flightSelectionViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.flightSelectionViewModelBuilderProvider = flightSelectionViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public ChangeFlightSelectionPresenter get() {
    // Nothing is cached, so every get call builds a new presenter and asks each provider again;
    // whether presenters or their state are shared depends on the providers and on how this
    // factory is scoped by its caller.
    return newInstance(airShuttleStateProvider.get(), flightSelectionViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static ChangeFlightSelectionPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<FlightSelectionViewModelBuilder> flightSelectionViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new ChangeFlightSelectionPresenter_Factory(airShuttleStateProvider, flightSelectionViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Static so that code holding plain values can build the presenter without providers; its
   * arguments are passed to the constructor in the same order they arrive.
   */
  public static ChangeFlightSelectionPresenter newInstance(AirShuttleState airShuttleState,
      FlightSelectionViewModelBuilder flightSelectionViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new ChangeFlightSelectionPresenter(airShuttleState, flightSelectionViewModelBuilder, iBAnalyticsManager);
  }
}
