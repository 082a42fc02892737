/*
 * Dagger factory that wires a SeatMapItemsFactory from an unavailable-cabin view model factory and
 * a row view models factory, both reached through providers.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatMapItemsFactory_Factory implements Factory<SeatMapItemsFactory> {
  private final Provider<UnavailableCabinViewModelFactory> unavailableCabinViewModelFactoryProvider;

  private final Provider<RowViewModelsFactory> rowViewModelsFactoryProvider;

  /**
   * Private, so create is the only entry point. The providers stay unresolved until get runs.
   */
  private SeatMapItemsFactory_Factory(
      Provider<UnavailableCabinViewModelFactory> unavailableCabinViewModelFactoryProvider,
      Provider<RowViewModelsFactory> rowViewModelsFactoryProvider) {
    this.unavailableCabinViewModelFactoryProvider = unavailableCabinViewModelFactoryProvider;
    this.rowViewModelsFactoryProvider = rowViewModelsFactoryProvider;
  }

  @Override
  public SeatMapItemsFactory get() {
    // The argument order must match the constructor: the unavailable-cabin factory first, then the
    // row factory. Each call makes a new SeatMapItemsFactory.
    return new SeatMapItemsFactory(unavailableCabinViewModelFactoryProvider.get(), rowViewModelsFactoryProvider.get());
  }

  public static SeatMapItemsFactory_Factory create(
      Provider<UnavailableCabinViewModelFactory> unavailableCabinViewModelFactoryProvider,
      Provider<RowViewModelsFactory> rowViewModelsFactoryProvider) {
    return new SeatMapItemsFactory_Factory(unavailableCabinViewModelFactoryProvider, rowViewModelsFactoryProvider);
  }

  /** Proxies {@link SeatMapItemsFactory#SeatMapItemsFactory(UnavailableCabinViewModelFactory, RowViewModelsFactory)}. */
  public static SeatMapItemsFactory newInstance(
      UnavailableCabinViewModelFactory unavailableCabinViewModelFactory,
      RowViewModelsFactory rowViewModelsFactory) {
    // Bypasses providers for callers that already hold both dependencies.
    return new SeatMapItemsFactory(unavailableCabinViewModelFactory, rowViewModelsFactory);
  }
}
