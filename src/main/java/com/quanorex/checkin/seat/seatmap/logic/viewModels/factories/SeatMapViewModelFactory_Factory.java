/*
 * Assembles SeatMapViewModelFactory objects for Dagger from four collaborators: a passenger seat
 * map view model factory, a seat map items factory, a legend builder and a flight info view model
 * factory. The four providers are fixed when this factory is created. Each get() resolves all four
 * at that moment and passes them by position to newInstance, which calls the constructor. Three of
 * the four collaborator types have their own factories in this package, and their get() methods
 * build them from further providers.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories;

import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeatMapViewModelFactory_Factory implements Factory<SeatMapViewModelFactory> {
  private final Provider<PassengerSeatMapViewModelsFactory> passengerSeatMapViewModelsFactoryProvider;

  private final Provider<SeatMapItemsFactory> seatMapItemsFactoryProvider;

  private final Provider<SeatMapLegendViewModelBuilder> seatMapLegendViewModelBuilderProvider;

  private final Provider<FlightInfoViewModelFactory> flightInfoViewModelFactoryProvider;

  public SeatMapViewModelFactory_Factory(
      Provider<PassengerSeatMapViewModelsFactory> passengerSeatMapViewModelsFactoryProvider,
      Provider<SeatMapItemsFactory> seatMapItemsFactoryProvider,
      Provider<SeatMapLegendViewModelBuilder> seatMapLegendViewModelBuilderProvider,
      Provider<FlightInfoViewModelFactory> flightInfoViewModelFactoryProvider) {
    this.passengerSeatMapViewModelsFactoryProvider = passengerSeatMapViewModelsFactoryProvider;
    this.seatMapItemsFactoryProvider = seatMapItemsFactoryProvider;
    this.seatMapLegendViewModelBuilderProvider = seatMapLegendViewModelBuilderProvider;
    this.flightInfoViewModelFactoryProvider = flightInfoViewModelFactoryProvider;
  }

  @Override
  public SeatMapViewModelFactory get() {
    // The providers are resolved left to right in constructor order. Because all four parameter
    // types differ, putting two arguments in each other's places would fail to compile.
    return newInstance(passengerSeatMapViewModelsFactoryProvider.get(), seatMapItemsFactoryProvider.get(), seatMapLegendViewModelBuilderProvider.get(), flightInfoViewModelFactoryProvider.get());
  }

  public static SeatMapViewModelFactory_Factory create(
      Provider<PassengerSeatMapViewModelsFactory> passengerSeatMapViewModelsFactoryProvider,
      Provider<SeatMapItemsFactory> seatMapItemsFactoryProvider,
      Provider<SeatMapLegendViewModelBuilder> seatMapLegendViewModelBuilderProvider,
      Provider<FlightInfoViewModelFactory> flightInfoViewModelFactoryProvider) {
    // Not cached: each call returns a separate factory around the given providers.
    return new SeatMapViewModelFactory_Factory(passengerSeatMapViewModelsFactoryProvider, seatMapItemsFactoryProvider, seatMapLegendViewModelBuilderProvider, flightInfoViewModelFactoryProvider);
  }

  public static SeatMapViewModelFactory newInstance(
      PassengerSeatMapViewModelsFactory passengerSeatMapViewModelsFactory,
      SeatMapItemsFactory seatMapItemsFactory,
      SeatMapLegendViewModelBuilder seatMapLegendViewModelBuilder,
      FlightInfoViewModelFactory flightInfoViewModelFactory) {
    // The constructor is called with no checks, so a null argument reaches SeatMapViewModelFactory
    // unchanged.
    return new SeatMapViewModelFactory(passengerSeatMapViewModelsFactory, seatMapItemsFactory, seatMapLegendViewModelBuilder, flightInfoViewModelFactory);
  }
}
