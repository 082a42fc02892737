/*
 * Makes the SeatMapBasePresenter type available by passing a CheckinSeatMapPresenter to
 * CheckinModule.provideSeatMapPresenter. get() resolves that single provider, hands the value to
 * the module through the static helper, and fails with NullPointerException if the module returns
 * null.
 */
package com.quanorex.core.di.modules;

import com.quanorex.checkin.seat.seatmap.logic.presenters.CheckinSeatMapPresenter;
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvideSeatMapPresenterFactory implements Factory<SeatMapBasePresenter> {
  private final CheckinModule module;

  private final Provider<CheckinSeatMapPresenter> checkinSeatMapPresenterProvider;

  public CheckinModule_ProvideSeatMapPresenterFactory(CheckinModule module,
      Provider<CheckinSeatMapPresenter> checkinSeatMapPresenterProvider) {
    this.module = module;
    this.checkinSeatMapPresenterProvider = checkinSeatMapPresenterProvider;
  }

  @Override
  public SeatMapBasePresenter get() {
    // The CheckinSeatMapPresenter is fetched anew on each call. Whether the module returns that
    // same object as its base type or builds something else from it is decided in the module, not
    // here.
    return provideSeatMapPresenter(module, checkinSeatMapPresenterProvider.get());
  }

  public static CheckinModule_ProvideSeatMapPresenterFactory create(CheckinModule module,
      Provider<CheckinSeatMapPresenter> checkinSeatMapPresenterProvider) {
    return new CheckinModule_ProvideSeatMapPresenterFactory(module, checkinSeatMapPresenterProvider);
  }

  public static SeatMapBasePresenter provideSeatMapPresenter(CheckinModule instance,
      CheckinSeatMapPresenter checkinSeatMapPresenter) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSeatMapPresenter(checkinSeatMapPresenter));
  }
}
