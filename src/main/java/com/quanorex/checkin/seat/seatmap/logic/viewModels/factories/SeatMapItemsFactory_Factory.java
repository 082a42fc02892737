/*
 * Builds SeatMapItemsFactory objects for Dagger by combining an unavailable cabin view model
 * factory and a row view model factory. Each create() call wraps the two providers in a new
 * factory and is not cached. get() pulls one value from each provider at call time and passes them
 * to newInstance in constructor order.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeatMapItemsFactory_Factory implements Factory<SeatMapItemsFactory> {
  private final Provider<UnavailableCabinViewModelFactory> unavailableCabinViewModelFactoryProvider;

  private final Provider<RowViewModelsFactory> rowViewModelsFactoryProvider;

  public SeatMapItemsFactory_Factory(
      Provider<UnavailableCabinViewModelFactory> unavailableCabinViewModelFactoryProvider,
      Provider<RowViewModelsFactory> rowViewModelsFactoryProvider) {
    this.unavailableCabinViewModelFactoryProvider = unavailableCabinViewModelFactoryProvider;
    this.rowViewModelsFactoryProvider = rowViewModelsFactoryProvider;
  }

  @Override
  public SeatMapItemsFactory get() {
    // The argument order must match the SeatMapItemsFactory constructor: the unavailable cabin
    // factory comes first, then the row factory.
    return newInstance(unavailableCabinViewModelFactoryProvider.get(), rowViewModelsFactoryProvider.get());
  }

  public static SeatMapItemsFactory_Factory create(
      Provider<UnavailableCabinViewModelFactory> unavailableCabinViewModelFactoryProvider,
      Provider<RowViewModelsFactory> rowViewModelsFactoryProvider) {
    return new SeatMapItemsFactory_Factory(
        unavailableCabinViewModelFactoryProvider, rowViewModelsFactoryProvider);
  }

  public static SeatMapItemsFactory newInstance(
      UnavailableCabinViewModelFactory unavailableCabinViewModelFactory,
      RowViewModelsFactory rowViewModelsFactory) {
    // Calls the constructor without checks, so null arguments reach SeatMapItemsFactory unchanged.
    return new SeatMapItemsFactory(unavailableCabinViewModelFactory, rowViewModelsFactory);
  }
}
