/*
 * Dagger factory that builds a PassengerSeatMapViewModelsFactory from a seat map pricer and a seat
 * selection helper. The instance form keeps both providers and resolves them on each get call.
 * newInstance takes ready values and skips providers.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories;

import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerSeatMapViewModelsFactory_Factory implements Factory<PassengerSeatMapViewModelsFactory> {
  private final Provider<SeatMapPricer> seatMapPricerProvider;

  private final Provider<SeatSelectionHelper> seatSelectionHelperProvider;

  /**
   * Private, so instances come only from create.
   */
  private PassengerSeatMapViewModelsFactory_Factory(
      Provider<SeatMapPricer> seatMapPricerProvider,
      Provider<SeatSelectionHelper> seatSelectionHelperProvider) {
    this.seatMapPricerProvider = seatMapPricerProvider;
    this.seatSelectionHelperProvider = seatSelectionHelperProvider;
  }

  @Override
  public PassengerSeatMapViewModelsFactory get() {
    // Each call constructs a new object and asks both providers again, so whether the dependencies
    // are shared depends on how the providers are bound.
    return new PassengerSeatMapViewModelsFactory(seatMapPricerProvider.get(), seatSelectionHelperProvider.get());
  }

  public static PassengerSeatMapViewModelsFactory_Factory create(
      Provider<SeatMapPricer> seatMapPricerProvider,
      Provider<SeatSelectionHelper> seatSelectionHelperProvider) {
    return new PassengerSeatMapViewModelsFactory_Factory(seatMapPricerProvider, seatSelectionHelperProvider);
  }

  /** Proxies {@link PassengerSeatMapViewModelsFactory#PassengerSeatMapViewModelsFactory(SeatMapPricer, SeatSelectionHelper)}. */
  public static PassengerSeatMapViewModelsFactory newInstance(
      SeatMapPricer seatMapPricer, SeatSelectionHelper seatSelectionHelper) {
    return new PassengerSeatMapViewModelsFactory(seatMapPricer, seatSelectionHelper);
  }
}
