/*
 * Creates FilterPresenter objects from a booking-state provider and a localization provider.
 * create stores both providers. get resolves them at call time and forwards them to newInstance,
 * which calls the constructor with booking state first and localization second.
 */
package com.quanorex.common.filter.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.common.logic.BookingState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private FilterPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public FilterPresenter get() {
    // Each call resolves both providers again, so a presenter receives whatever instances their
    // scopes hand out at that moment.
    return newInstance(bookingStateProvider.get(), localizationUtilsProvider.get());
  }

  public static FilterPresenter_Factory create(Provider<BookingState> bookingStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FilterPresenter_Factory(bookingStateProvider, localizationUtilsProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static FilterPresenter newInstance(BookingState bookingState,
      LocalizationUtils localizationUtils) {
    return new FilterPresenter(bookingState, localizationUtils);
  }
}
