/*
 * Fills the presenter field of a FlightFragment: injectMembers reads one FlightPresenter from the
 * stored provider and assigns it through injectPresenter, which writes the field directly, so that
 * field must be reachable from this package.
 */
package com.quanorex.flightStatus.flight.ui;

import com.quanorex.flightStatus.flight.logic.FlightPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlightFragment_MembersInjector implements MembersInjector<FlightFragment> {
  private final Provider<FlightPresenter> presenterProvider;

  private FlightFragment_MembersInjector(Provider<FlightPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FlightFragment instance) {
    // The provider is read on every injection, so injecting the same fragment twice can replace
    // its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FlightFragment> create(Provider<FlightPresenter> presenterProvider) {
    return new FlightFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(FlightFragment instance, FlightPresenter presenter) {
    instance.presenter = presenter;
  }
}
