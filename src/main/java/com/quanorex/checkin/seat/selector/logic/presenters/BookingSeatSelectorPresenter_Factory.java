/*
 * Builds BookingSeatSelectorPresenter objects for dependency injection by taking a BookingState, a
 * CheckinAndSeatManager, a SeatSelectorViewModelBuilder and an IBAnalyticsManager from four held
 * providers and passing them to the presenter constructor. The injection graph gets an instance
 * through create and then calls get whenever it needs a presenter. newInstance is the single
 * construction step that get delegates to, and it can also be called directly with ready-made
 * dependencies.
 */
package com.quanorex.checkin.seat.selector.logic.presenters;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder;
import com.quanorex.common.ancillaries.CheckinAndSeatManager;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingSeatSelectorPresenter_Factory implements Factory<BookingSeatSelectorPresenter> {
  /**
   * Providers are stored instead of their values, so every dependency is looked up again on each
   * get call.
   */
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<CheckinAndSeatManager> checkinAndSeatManagerProvider;

  private final Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public BookingSeatSelectorPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<CheckinAndSeatManager> checkinAndSeatManagerProvider,
      Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.checkinAndSeatManagerProvider = checkinAndSeatManagerProvider;
    this.seatSelectorViewModelBuilderProvider = seatSelectorViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public BookingSeatSelectorPresenter get() {
    // Each call asks all four providers again and builds a new presenter. Whether the dependencies
    // inside it are shared between presenters depends on how those providers are scoped, not on
    // this class.
    return newInstance(bookingStateProvider.get(), checkinAndSeatManagerProvider.get(), seatSelectorViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static BookingSeatSelectorPresenter_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<CheckinAndSeatManager> checkinAndSeatManagerProvider,
      Provider<SeatSelectorViewModelBuilder> seatSelectorViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new BookingSeatSelectorPresenter_Factory(bookingStateProvider, checkinAndSeatManagerProvider, seatSelectorViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  public static BookingSeatSelectorPresenter newInstance(BookingState bookingState,
      CheckinAndSeatManager checkinAndSeatManager,
      SeatSelectorViewModelBuilder seatSelectorViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    // No null checks are made here, so whatever the caller or the providers supply is handed
    // straight to the presenter constructor.
    return new BookingSeatSelectorPresenter(bookingState, checkinAndSeatManager, seatSelectorViewModelBuilder, iBAnalyticsManager);
  }
}
