/*
 * Supplies a SuitableForAncillariesState to Dagger by taking a TripsState from its provider and
 * handing it to OnHoldModule's providing method. The instance get() and the static method share
 * one path, so both return exactly what the module builds.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnHoldModule_ProvidesSuitableForAncillariesStateFactory implements Factory<SuitableForAncillariesState> {
  private final OnHoldModule module;

  private final Provider<TripsState> tripsStateProvider;

  public OnHoldModule_ProvidesSuitableForAncillariesStateFactory(OnHoldModule module,
      Provider<TripsState> tripsStateProvider) {
    this.module = module;
    this.tripsStateProvider = tripsStateProvider;
  }

  @Override
  public SuitableForAncillariesState get() {
    // The provider is asked again on every call and nothing is cached in this factory, so each
    // get() runs the module method anew.
    return providesSuitableForAncillariesState(module, tripsStateProvider.get());
  }

  public static OnHoldModule_ProvidesSuitableForAncillariesStateFactory create(OnHoldModule module,
      Provider<TripsState> tripsStateProvider) {
    return new OnHoldModule_ProvidesSuitableForAncillariesStateFactory(module, tripsStateProvider);
  }

  public static SuitableForAncillariesState providesSuitableForAncillariesState(OnHoldModule instance,
      TripsState tripsState) {
    // checkNotNullFromProvides throws if the module returns null, so a null result fails at
    // injection time rather than where it is later used.
    return Preconditions.checkNotNullFromProvides(instance.providesSuitableForAncillariesState(tripsState));
  }
}
