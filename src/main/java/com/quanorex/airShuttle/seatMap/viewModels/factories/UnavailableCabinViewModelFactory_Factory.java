/*
 * Dagger factory for UnavailableCabinViewModelFactory, which takes no constructor arguments.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories;

import dagger.internal.Factory;

public final class UnavailableCabinViewModelFactory_Factory implements Factory<UnavailableCabinViewModelFactory> {
  @Override
  public UnavailableCabinViewModelFactory get() {
    return new UnavailableCabinViewModelFactory();
  }

  public static UnavailableCabinViewModelFactory_Factory create() {
      // Returns the single holder instance, created on first use through lazy class
      // initialization, so repeated create calls share it. get and newInstance still build a fresh
      // object each time.
      return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link UnavailableCabinViewModelFactory#UnavailableCabinViewModelFactory()}. */
  public static UnavailableCabinViewModelFactory newInstance() {
    return new UnavailableCabinViewModelFactory();
  }

  private static final class InstanceHolder {
    static final UnavailableCabinViewModelFactory_Factory INSTANCE = new UnavailableCabinViewModelFactory_Factory();
  }
}
