/*
 * Supplies FlightChangesConfirmationPresenter to Dagger from three inputs: the trips state, the
 * trips manager and the confirmation view model builder. create keeps a provider for each. Each
 * get() reads the three providers and passes their values to newInstance, which constructs the
 * presenter. newInstance can also be called directly with ready instances, bypassing the
 * providers.
 */
package com.quanorex.trips.flightChanges.logic;

import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesConfirmationViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangesConfirmationPresenter_Factory implements Factory<FlightChangesConfirmationPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<FlightChangesConfirmationViewModelBuilder> flightChangesViewModelBuilderProvider;

  private FlightChangesConfirmationPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<FlightChangesConfirmationViewModelBuilder> flightChangesViewModelBuilderProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.flightChangesViewModelBuilderProvider = flightChangesViewModelBuilderProvider;
  }

  @Override
  public FlightChangesConfirmationPresenter get() {
    // The providers are read in constructor order: state, manager, builder. The presenter is a new
    // object on each call. The TripsState it receives is whatever its provider returns, which may
    // be the same instance across presenters when the binding is scoped.
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), flightChangesViewModelBuilderProvider.get());
  }

  public static FlightChangesConfirmationPresenter_Factory create(
      Provider<TripsState> tripsStateProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<FlightChangesConfirmationViewModelBuilder> flightChangesViewModelBuilderProvider) {
    return new FlightChangesConfirmationPresenter_Factory(tripsStateProvider, tripsManagerProvider, flightChangesViewModelBuilderProvider);
  }

  public static FlightChangesConfirmationPresenter newInstance(TripsState tripsState,
      TripsManager tripsManager,
      FlightChangesConfirmationViewModelBuilder flightChangesViewModelBuilder) {
    return new FlightChangesConfirmationPresenter(tripsState, tripsManager, flightChangesViewModelBuilder);
  }
}
