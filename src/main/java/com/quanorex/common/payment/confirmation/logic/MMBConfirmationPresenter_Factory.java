/*
 * Creates MMBConfirmationPresenter objects from seven dependencies: trips state, the payment
 * confirmation view model builder, the booking search cache manager, user storage, localization,
 * analytics and a calendar events builder. Its path matches the booking confirmation factory. The
 * constructor stores providers, and get() resolves them in order and passes them by position to
 * newInstance, which calls the presenter constructor. It starts from TripsState instead of
 * BookingState. It takes none of the booking manager, cache, storage, user manager, newsletter,
 * marketing, trips manager or Gson dependencies the booking factory passes.
 */
package com.quanorex.common.payment.confirmation.logic;

import com.quanorex.common.payment.confirmation.logic.viewModels.builders.PaymentConfirmationViewModelBuilder;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.viewModels.CalendarEventsBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MMBConfirmationPresenter_Factory implements Factory<MMBConfirmationPresenter> {
  /**
   * Holds a provider, not a state object, so each presenter gets the TripsState that the provider
   * returns when get() runs.
   */
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<PaymentConfirmationViewModelBuilder> paymentConfirmationViewModelBuilderProvider;

  private final Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<CalendarEventsBuilder> calendarEventsBuilderProvider;

  /**
   * Only stores the seven providers; none is called until get().
   */
  public MMBConfirmationPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<PaymentConfirmationViewModelBuilder> paymentConfirmationViewModelBuilderProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<CalendarEventsBuilder> calendarEventsBuilderProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.paymentConfirmationViewModelBuilderProvider = paymentConfirmationViewModelBuilderProvider;
    this.completeBookingSearchCacheManagerProvider = completeBookingSearchCacheManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.calendarEventsBuilderProvider = calendarEventsBuilderProvider;
  }

  @Override
  public MMBConfirmationPresenter get() {
    // Every call creates a new presenter, with the seven providers evaluated left to right in
    // parameter order. If one throws, the providers before it have already run and no presenter is
    // returned.
    return newInstance(tripsStateProvider.get(), paymentConfirmationViewModelBuilderProvider.get(), completeBookingSearchCacheManagerProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get(), ibAnalyticsManagerProvider.get(), calendarEventsBuilderProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory each time. Its parameter order
   * must match the constructor's.
   */
  public static MMBConfirmationPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<PaymentConfirmationViewModelBuilder> paymentConfirmationViewModelBuilderProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<CalendarEventsBuilder> calendarEventsBuilderProvider) {
    return new MMBConfirmationPresenter_Factory(tripsStateProvider, paymentConfirmationViewModelBuilderProvider, completeBookingSearchCacheManagerProvider, userStorageServiceProvider, localizationUtilsProvider, ibAnalyticsManagerProvider, calendarEventsBuilderProvider);
  }

  /**
   * Lets a caller build the presenter directly from resolved values, skipping providers. Arguments
   * go to the constructor unchanged and in the same order.
   */
  public static MMBConfirmationPresenter newInstance(TripsState tripsState,
      PaymentConfirmationViewModelBuilder paymentConfirmationViewModelBuilder,
      CompleteBookingSearchCacheManager completeBookingSearchCacheManager,
      UserStorageService userStorageService, LocalizationUtils localizationUtils,
      IBAnalyticsManager ibAnalyticsManager, CalendarEventsBuilder calendarEventsBuilder) {
    return new MMBConfirmationPresenter(tripsState, paymentConfirmationViewModelBuilder, completeBookingSearchCacheManager, userStorageService, localizationUtils, ibAnalyticsManager, calendarEventsBuilder);
  }
}
