/*
 * Dagger factory that produces PassengerSeatMapViewModelsFactory objects from a seat map pricer
 * and a seat selection helper. Both providers are stored when the factory is built. Each get()
 * asks both for a value and passes them, pricer first, to newInstance, which calls the constructor
 * directly.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories;

import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerSeatMapViewModelsFactory_Factory implements Factory<PassengerSeatMapViewModelsFactory> {
  private final Provider<SeatMapPricer> seatMapPricerProvider;

  private final Provider<SeatSelectionHelper> seatSelectionHelperProvider;

  public PassengerSeatMapViewModelsFactory_Factory(
      Provider<SeatMapPricer> seatMapPricerProvider,
      Provider<SeatSelectionHelper> seatSelectionHelperProvider) {
    this.seatMapPricerProvider = seatMapPricerProvider;
    this.seatSelectionHelperProvider = seatSelectionHelperProvider;
  }

  @Override
  public PassengerSeatMapViewModelsFactory get() {
    // The providers are queried on every call, so whether each result gets a shared or a fresh
    // pricer and helper depends on how those providers are scoped.
    return newInstance(seatMapPricerProvider.get(), seatSelectionHelperProvider.get());
  }

  public static PassengerSeatMapViewModelsFactory_Factory create(
      Provider<SeatMapPricer> seatMapPricerProvider,
      Provider<SeatSelectionHelper> seatSelectionHelperProvider) {
    return new PassengerSeatMapViewModelsFactory_Factory(
        seatMapPricerProvider, seatSelectionHelperProvider);
  }

  public static PassengerSeatMapViewModelsFactory newInstance(SeatMapPricer seatMapPricer,
      SeatSelectionHelper seatSelectionHelper) {
    return new PassengerSeatMapViewModelsFactory(seatMapPricer, seatSelectionHelper);
  }
}
