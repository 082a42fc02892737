/*
 * Supplies the SeatMapBasePresenter binding by passing an AirShuttleSeatMapPresenter to
 * AirShuttleModule.provideSeatMapPresenter. The module method decides what is returned for the
 * base type; this factory only resolves its argument and checks the result for null.
 */
package com.quanorex.core.di.modules;

import com.quanorex.airShuttle.seatMap.AirShuttleSeatMapPresenter;
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirShuttleModule_ProvideSeatMapPresenterFactory implements Factory<SeatMapBasePresenter> {
  private final AirShuttleModule module;

  private final Provider<AirShuttleSeatMapPresenter> airShuttleSeatMapPresenterProvider;

  public AirShuttleModule_ProvideSeatMapPresenterFactory(AirShuttleModule module,
      Provider<AirShuttleSeatMapPresenter> airShuttleSeatMapPresenterProvider) {
    this.module = module;
    this.airShuttleSeatMapPresenterProvider = airShuttleSeatMapPresenterProvider;
  }

  @Override
  public SeatMapBasePresenter get() {
    // The concrete presenter is resolved on every get, so each call may yield a different base
    // presenter unless the binding is scoped.
    return provideSeatMapPresenter(module, airShuttleSeatMapPresenterProvider.get());
  }

  public static AirShuttleModule_ProvideSeatMapPresenterFactory create(AirShuttleModule module,
      Provider<AirShuttleSeatMapPresenter> airShuttleSeatMapPresenterProvider) {
    return new AirShuttleModule_ProvideSeatMapPresenterFactory(module, airShuttleSeatMapPresenterProvider);
  }

  public static SeatMapBasePresenter provideSeatMapPresenter(AirShuttleModule instance,
      AirShuttleSeatMapPresenter airShuttleSeatMapPresenter) {
    // A null from the module raises an exception here rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSeatMapPresenter(airShuttleSeatMapPresenter));
  }
}
