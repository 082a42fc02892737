/*
 * Provides UnavailableCabinViewModelFactory to Dagger with no inputs. create() always returns the
 * single factory kept in the holder class, which loads on first access, and each get() or
 * newInstance() call constructs a new UnavailableCabinViewModelFactory.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories;

import dagger.internal.Factory;

public final class UnavailableCabinViewModelFactory_Factory implements Factory<UnavailableCabinViewModelFactory> {
  @Override
  public UnavailableCabinViewModelFactory get() {
    return newInstance();
  }

  public static UnavailableCabinViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnavailableCabinViewModelFactory newInstance() {
    return new UnavailableCabinViewModelFactory();
  }

  private static final class InstanceHolder {
    private static final UnavailableCabinViewModelFactory_Factory INSTANCE = new UnavailableCabinViewModelFactory_Factory();
  }
}
