/*
 * Supplies TripsSeatSelectorPresenter instances to the injection graph. It pairs a TripsState with
 * the same CheckinAndSeatManager, SeatSelectorViewModelBuilder and IBAnalyticsManager that the
 * booking variant uses. Only the state type differs between the two. The factory is obtained
 * through create. Its get resolves the four providers and forwards the values to newInstance,
 * which is the only place the presenter constructor is called.
 */
package com.quanorex.checkin.seat.selector.logic.presenters;

import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder;
import com.quanorex.common.ancillaries.CheckinAndSeatManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsSeatSelectorPresenter_Factory implements Factory<TripsSeatSelectorPresenter> {
  /**
   * The trips-specific dependency is kept as a provider like the others, so a fresh lookup happens
   * on every get.
   */
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<CheckinAndSeatManager> checkinAndSeatManagerProvider;

  private final Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public TripsSeatSelectorPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<CheckinAndSeatManager> checkinAndSeatManagerProvider,
      Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.checkinAndSeatManagerProvider = checkinAndSeatManagerProvider;
    this.seatSelectorViewModelBuilderProvider = seatSelectorViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public TripsSeatSelectorPresenter get() {
    // Every call yields a new presenter object, even when the providers return the same shared
    // instances.
    return newInstance(tripsStateProvider.get(), checkinAndSeatManagerProvider.get(), seatSelectorViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static TripsSeatSelectorPresenter_Factory create(
      Provider<TripsState> tripsStateProvider,
      Provider<CheckinAndSeatManager> checkinAndSeatManagerProvider,
      Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new TripsSeatSelectorPresenter_Factory(tripsStateProvider, checkinAndSeatManagerProvider, seatSelectorViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  public static TripsSeatSelectorPresenter newInstance(TripsState tripsState,
      CheckinAndSeatManager checkinAndSeatManager,
      SeatSelectorViewModelBuilder seatSelectorViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    // The arguments are passed in the constructor's parameter order. Because all four types
    // differ, a mismatched order would not compile.
    return new TripsSeatSelectorPresenter(tripsState, checkinAndSeatManager, seatSelectorViewModelBuilder, iBAnalyticsManager);
  }
}
