/*
 * Dagger Factory that builds BoardingPassSharingViewModelFactory from two providers, one for the
 * passenger email factory and one for the format factory. create stores the providers. Each get
 * call asks both providers for a value and hands them to newInstance, which calls the injected
 * constructor directly. Whether repeated get calls share the same dependencies depends on the
 * providers passed to create.
 */
package com.quanorex.checkin.bpShare.logic.viewModels.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassSharingViewModelFactory_Factory implements Factory<BoardingPassSharingViewModelFactory> {
  private final Provider<PassengerEmailItemViewModelFactory> passengerEmailItemViewModelFactoryProvider;

  private final Provider<BoardingPassFormatItemViewModelFactory> sharingMethodItemViewModelFactoryProvider;

  private BoardingPassSharingViewModelFactory_Factory(
      Provider<PassengerEmailItemViewModelFactory> passengerEmailItemViewModelFactoryProvider,
      Provider<BoardingPassFormatItemViewModelFactory> sharingMethodItemViewModelFactoryProvider) {
    this.passengerEmailItemViewModelFactoryProvider = passengerEmailItemViewModelFactoryProvider;
    this.sharingMethodItemViewModelFactoryProvider = sharingMethodItemViewModelFactoryProvider;
  }

  @Override
  public BoardingPassSharingViewModelFactory get() {
    // Providers are read in constructor order, email factory first, so a provider with side
    // effects is always asked in that order.
    return newInstance(passengerEmailItemViewModelFactoryProvider.get(), sharingMethodItemViewModelFactoryProvider.get());
  }

  public static BoardingPassSharingViewModelFactory_Factory create(
      Provider<PassengerEmailItemViewModelFactory> passengerEmailItemViewModelFactoryProvider,
      Provider<BoardingPassFormatItemViewModelFactory> sharingMethodItemViewModelFactoryProvider) {
    return new BoardingPassSharingViewModelFactory_Factory(passengerEmailItemViewModelFactoryProvider, sharingMethodItemViewModelFactoryProvider);
  }

  public static BoardingPassSharingViewModelFactory newInstance(
      PassengerEmailItemViewModelFactory passengerEmailItemViewModelFactory,
      BoardingPassFormatItemViewModelFactory sharingFormatItemViewModelFactory) {
    return new BoardingPassSharingViewModelFactory(passengerEmailItemViewModelFactory, sharingFormatItemViewModelFactory);
  }
}
