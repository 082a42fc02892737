/*
 * Builds BookingDestinationAnalytics for Dagger from two providers: an analytics manager and a
 * launch-times use case. create() wraps the two providers. get() resolves both in constructor
 * order on each call, and newInstance calls the constructor directly, so each get() returns a new
 * analytics object.
 */
package com.quanorex.android.presentation.screens.bookingdestinations;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.domain.common.useCases.launch.GetLaunchTimesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingDestinationAnalytics_Factory implements Factory<BookingDestinationAnalytics> {
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider;

  private BookingDestinationAnalytics_Factory(
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider) {
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.getLaunchTimesUseCaseProvider = getLaunchTimesUseCaseProvider;
  }

  @Override
  public BookingDestinationAnalytics get() {
    // Neither dependency is cached here. Whether the same manager or use case comes back each time
    // depends on how their providers are bound.
    return newInstance(ibAnalyticsManagerProvider.get(), getLaunchTimesUseCaseProvider.get());
  }

  public static BookingDestinationAnalytics_Factory create(
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider) {
    return new BookingDestinationAnalytics_Factory(ibAnalyticsManagerProvider, getLaunchTimesUseCaseProvider);
  }

  public static BookingDestinationAnalytics newInstance(
      IBAnalyticsManagerInterface ibAnalyticsManager,
      GetLaunchTimesUseCase getLaunchTimesUseCase) {
    return new BookingDestinationAnalytics(ibAnalyticsManager, getLaunchTimesUseCase);
  }
}
