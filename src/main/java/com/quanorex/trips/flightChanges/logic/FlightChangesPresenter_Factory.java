/*
 * Supplies FlightChangesPresenter to Dagger from four inputs: the trips state, the trips manager,
 * LocalizationUtils and the flight changes view model builder. create stores one provider per
 * input in the private constructor. Each get() reads all four and passes their values to
 * newInstance, which calls the presenter constructor.
 */
package com.quanorex.trips.flightChanges.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangesPresenter_Factory implements Factory<FlightChangesPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<FlightChangesViewModelBuilder> flightChangesViewModelBuilderProvider;

  private FlightChangesPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FlightChangesViewModelBuilder> flightChangesViewModelBuilderProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.flightChangesViewModelBuilderProvider = flightChangesViewModelBuilderProvider;
  }

  @Override
  public FlightChangesPresenter get() {
    // The providers are read in the constructor's parameter order: state, manager, localization,
    // builder. Each call yields a new presenter. Whether the dependencies are new instances or
    // shared ones depends on each provider's binding.
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), localizationUtilsProvider.get(), flightChangesViewModelBuilderProvider.get());
  }

  public static FlightChangesPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FlightChangesViewModelBuilder> flightChangesViewModelBuilderProvider) {
    return new FlightChangesPresenter_Factory(tripsStateProvider, tripsManagerProvider, localizationUtilsProvider, flightChangesViewModelBuilderProvider);
  }

  /**
   * Static so the presenter can be built from ready instances without any providers. The argument
   * order is fixed by the FlightChangesPresenter constructor.
   */
  public static FlightChangesPresenter newInstance(TripsState tripsState, TripsManager tripsManager,
      LocalizationUtils localizationUtils,
      FlightChangesViewModelBuilder flightChangesViewModelBuilder) {
    return new FlightChangesPresenter(tripsState, tripsManager, localizationUtils, flightChangesViewModelBuilder);
  }
}
