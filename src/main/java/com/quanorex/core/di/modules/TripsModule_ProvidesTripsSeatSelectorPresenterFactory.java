/*
 * Binds BaseSeatSelectorPresenter for the trips flow. get() takes a TripsSeatSelectorPresenter
 * from its provider and passes it to TripsModule.providesTripsSeatSelectorPresenter, whose return
 * value is what gets injected. The static create and the constructor build the same factory, and
 * the static provides method serves callers that already hold the presenter. Nothing is cached
 * between calls.
 */
package com.quanorex.core.di.modules;

import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.presenters.TripsSeatSelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesTripsSeatSelectorPresenterFactory implements Factory<BaseSeatSelectorPresenter> {
  private final TripsModule module;

  private final Provider<TripsSeatSelectorPresenter> tripsSeatSelectorPresenterProvider;

  public TripsModule_ProvidesTripsSeatSelectorPresenterFactory(TripsModule module,
      Provider<TripsSeatSelectorPresenter> tripsSeatSelectorPresenterProvider) {
    this.module = module;
    this.tripsSeatSelectorPresenterProvider = tripsSeatSelectorPresenterProvider;
  }

  @Override
  public BaseSeatSelectorPresenter get() {
    return providesTripsSeatSelectorPresenter(module, tripsSeatSelectorPresenterProvider.get());
  }

  public static TripsModule_ProvidesTripsSeatSelectorPresenterFactory create(TripsModule module,
      Provider<TripsSeatSelectorPresenter> tripsSeatSelectorPresenterProvider) {
    return new TripsModule_ProvidesTripsSeatSelectorPresenterFactory(module, tripsSeatSelectorPresenterProvider);
  }

  public static BaseSeatSelectorPresenter providesTripsSeatSelectorPresenter(TripsModule instance,
      TripsSeatSelectorPresenter baseSeatSelectorPresenter) {
    // The argument is named baseSeatSelectorPresenter but has the TripsSeatSelectorPresenter type;
    // a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTripsSeatSelectorPresenter(baseSeatSelectorPresenter));
  }
}
