/*
 * Creates RoutePresenter instances for Dagger from five providers: flight status manager, flight
 * status state, route view-model builder, route validator and analytics manager. create stores the
 * providers without resolving them. Each get() resolves all five at that moment and passes them to
 * newInstance, which calls the presenter constructor, so every get() returns a new presenter.
 */
package com.quanorex.flightStatus.route.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.flightStatus.common.logic.FlightStatusState;
import com.quanorex.flightStatus.common.net.FlightStatusManager;
import com.quanorex.flightStatus.route.logic.viewmodel.RouteViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoutePresenter_Factory implements Factory<RoutePresenter> {
  private final Provider<FlightStatusManager> flightStatusManagerProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<RouteViewModelBuilder> routeViewModelBuilderProvider;

  private final Provider<RouteValidator> routeValidatorProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so factories come only from create.
   */
  private RoutePresenter_Factory(Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<RouteViewModelBuilder> routeViewModelBuilderProvider,
      Provider<RouteValidator> routeValidatorProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.flightStatusManagerProvider = flightStatusManagerProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.routeViewModelBuilderProvider = routeViewModelBuilderProvider;
    this.routeValidatorProvider = routeValidatorProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public RoutePresenter get() {
    // The provider values are taken in the constructor's parameter order; since all five types
    // differ, a mismatch would fail to compile rather than silently swap dependencies.
    return newInstance(flightStatusManagerProvider.get(), flightStatusStateProvider.get(), routeViewModelBuilderProvider.get(), routeValidatorProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static RoutePresenter_Factory create(
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<RouteViewModelBuilder> routeViewModelBuilderProvider,
      Provider<RouteValidator> routeValidatorProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new RoutePresenter_Factory(flightStatusManagerProvider, flightStatusStateProvider, routeViewModelBuilderProvider, routeValidatorProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build a presenter directly, bypassing the
   * providers.
   */
  public static RoutePresenter newInstance(FlightStatusManager flightStatusManager,
      FlightStatusState flightStatusState, RouteViewModelBuilder routeViewModelBuilder,
      RouteValidator routeValidator, IBAnalyticsManager iBAnalyticsManager) {
    return new RoutePresenter(flightStatusManager, flightStatusState, routeViewModelBuilder, routeValidator, iBAnalyticsManager);
  }
}
