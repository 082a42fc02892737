/*
 * Builds summary presenters from three providers: booking state, a view-model builder and an
 * analytics manager. The factory keeps the providers and resolves them only when get is called. It
 * hands the three values, in that order, to newInstance, which runs the presenter's constructor,
 * so each get yields a newly constructed presenter. Callers that already hold the values can skip
 * the providers and call newInstance directly.
 */
package com.quanorex.booking.summary.logic;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.summary.logic.viewModels.builders.BookingSummaryViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingSummaryPresenter_Factory implements Factory<BookingSummaryPresenter> {
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<BookingSummaryViewModelBuilder> bookingSummaryViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public BookingSummaryPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<BookingSummaryViewModelBuilder> bookingSummaryViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.bookingSummaryViewModelBuilderProvider = bookingSummaryViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  // Asks every provider again on each call, so a provider that hands out new objects gives each
  // presenter its own dependencies.
  @Override
  public BookingSummaryPresenter get() {
    return newInstance(bookingStateProvider.get(), bookingSummaryViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  // Static alternative to the constructor; it resolves nothing and only stores the providers.
  public static BookingSummaryPresenter_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<BookingSummaryViewModelBuilder> bookingSummaryViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new BookingSummaryPresenter_Factory(bookingStateProvider, bookingSummaryViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  public static BookingSummaryPresenter newInstance(BookingState bookingState,
      BookingSummaryViewModelBuilder bookingSummaryViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new BookingSummaryPresenter(bookingState, bookingSummaryViewModelBuilder, iBAnalyticsManager);
  }
}
