/*
 * Derives a DangerousItemsFlowState from the AirShuttleState by calling
 * AirShuttleModule.providesDangerousItemsFlowState. Each get resolves the state provider, hands
 * that state to the module and returns the null-checked result, so the flow state reflects
 * whatever state object the provider returns at that moment.
 */
package com.quanorex.core.di.modules;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.common.dangerousItems.DangerousItemsFlowState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirShuttleModule_ProvidesDangerousItemsFlowStateFactory implements Factory<DangerousItemsFlowState> {
  private final AirShuttleModule module;

  private final Provider<AirShuttleState> airShuttleStateProvider;

  public AirShuttleModule_ProvidesDangerousItemsFlowStateFactory(AirShuttleModule module,
      Provider<AirShuttleState> airShuttleStateProvider) {
    this.module = module;
    this.airShuttleStateProvider = airShuttleStateProvider;
  }

  @Override
  public DangerousItemsFlowState get() {
    // The state is read on every get, not once at construction.
    return providesDangerousItemsFlowState(module, airShuttleStateProvider.get());
  }

  public static AirShuttleModule_ProvidesDangerousItemsFlowStateFactory create(
      AirShuttleModule module, Provider<AirShuttleState> airShuttleStateProvider) {
    return new AirShuttleModule_ProvidesDangerousItemsFlowStateFactory(module, airShuttleStateProvider);
  }

  public static DangerousItemsFlowState providesDangerousItemsFlowState(AirShuttleModule instance,
      AirShuttleState airShuttleState) {
    // Throws instead of returning null if the module yields no flow state.
    return Preconditions.checkNotNullFromProvides(instance.providesDangerousItemsFlowState(airShuttleState));
  }
}
