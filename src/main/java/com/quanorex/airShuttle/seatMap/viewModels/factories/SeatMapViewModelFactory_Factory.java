/*
 * Dagger factory for SeatMapViewModelFactory, which combines passenger seat map view models, seat
 * map items, the legend builder and a flight info view model factory. Sibling factories in this
 * package construct three of those four dependency types. The flight info factory comes from
 * another package.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories;

import com.quanorex.checkin.ui.viewModels.factories.FlightInfoViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatMapViewModelFactory_Factory implements Factory<SeatMapViewModelFactory> {
  private final Provider<PassengerSeatMapViewModelsFactory> passengerSeatMapViewModelsFactoryProvider;

  private final Provider<SeatMapItemsFactory> seatMapItemsFactoryProvider;

  private final Provider<SeatMapLegendViewModelBuilder> seatMapLegendViewModelBuilderProvider;

  private final Provider<FlightInfoViewModelFactory> flightInfoViewModelFactoryProvider;

  /**
   * Private constructor. create stores the four providers unresolved.
   */
  private SeatMapViewModelFactory_Factory(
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
    // Resolves all four providers in constructor order (passenger view models, items, legend,
    // flight info) and builds a new SeatMapViewModelFactory. If any provider throws, the exception
    // propagates and no instance is made.
    return new SeatMapViewModelFactory(passengerSeatMapViewModelsFactoryProvider.get(), seatMapItemsFactoryProvider.get(), seatMapLegendViewModelBuilderProvider.get(), flightInfoViewModelFactoryProvider.get());
  }

  public static SeatMapViewModelFactory_Factory create(
      Provider<PassengerSeatMapViewModelsFactory> passengerSeatMapViewModelsFactoryProvider,
      Provider<SeatMapItemsFactory> seatMapItemsFactoryProvider,
      Provider<SeatMapLegendViewModelBuilder> seatMapLegendViewModelBuilderProvider,
      Provider<FlightInfoViewModelFactory> flightInfoViewModelFactoryProvider) {
    // Each create call returns a new factory object. Unlike the no-dependency factories here, this
    // class keeps no shared instance.
    return new SeatMapViewModelFactory_Factory(passengerSeatMapViewModelsFactoryProvider, seatMapItemsFactoryProvider, seatMapLegendViewModelBuilderProvider, flightInfoViewModelFactoryProvider);
  }

  /** Proxies {@link SeatMapViewModelFactory#SeatMapViewModelFactory(PassengerSeatMapViewModelsFactory, SeatMapItemsFactory, SeatMapLegendViewModelBuilder, FlightInfoViewModelFactory)}. */
  public static SeatMapViewModelFactory newInstance(
      PassengerSeatMapViewModelsFactory passengerSeatMapViewModelsFactory,
      SeatMapItemsFactory seatMapItemsFactory,
      SeatMapLegendViewModelBuilder seatMapLegendViewModelBuilder,
      FlightInfoViewModelFactory flightInfoViewModelFactory) {
    // Skips providers entirely and takes the four dependencies as ready values, in the same order.
    return new SeatMapViewModelFactory(passengerSeatMapViewModelsFactory, seatMapItemsFactory, seatMapLegendViewModelBuilder, flightInfoViewModelFactory);
  }
}
