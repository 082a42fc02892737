/*
 * Obtains a DangerousItemsPresenter by calling AirShuttleModule's provideDangerousItemsPresenter
 * with the current AirShuttleState. Each get reads the state provider once, calls the module, and
 * checks the result for null before returning it.
 */
package com.quanorex.core.di.modules;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.common.dangerousItems.logic.DangerousItemsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirShuttleModule_ProvideDangerousItemsPresenterFactory implements Factory<DangerousItemsPresenter> {
  private final AirShuttleModule module;

  private final Provider<AirShuttleState> stateProvider;

  public AirShuttleModule_ProvideDangerousItemsPresenterFactory(AirShuttleModule module,
      Provider<AirShuttleState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public DangerousItemsPresenter get() {
    // The state is resolved at call time, so the module always receives whatever the provider
    // returns now.
    return provideDangerousItemsPresenter(module, stateProvider.get());
  }

  public static AirShuttleModule_ProvideDangerousItemsPresenterFactory create(
      AirShuttleModule module, Provider<AirShuttleState> stateProvider) {
    return new AirShuttleModule_ProvideDangerousItemsPresenterFactory(module, stateProvider);
  }

  public static DangerousItemsPresenter provideDangerousItemsPresenter(AirShuttleModule instance,
      AirShuttleState state) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideDangerousItemsPresenter(state));
  }
}
