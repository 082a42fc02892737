/*
 * Creates BookingConfirmationPresenter objects from fifteen dependencies. They cover booking state
 * and the booking network manager, cache and storage services, the confirmation view model
 * builder, localization, user and trips managers, newsletter request building, analytics and
 * marketing tracking, calendar events and a Gson instance. The constructor only stores providers.
 * get() resolves all fifteen and passes them by position to newInstance, which calls the presenter
 * constructor. The parameter order is the same in the constructor, create, get and newInstance. A
 * change to the presenter's constructor signature has to be made consistently in all four places.
 */
package com.quanorex.common.payment.confirmation.logic;

import com.google.gson.Gson;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder;
import com.quanorex.common.payment.confirmation.logic.viewModels.builders.PaymentConfirmationViewModelBuilder;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.viewModels.CalendarEventsBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingConfirmationPresenter_Factory implements Factory<BookingConfirmationPresenter> {
  /**
   * Each field holds a provider, not a value, so no dependency is fetched until get() runs.
   */
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<PaymentConfirmationViewModelBuilder> paymentConfirmationViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<CalendarEventsBuilder> calendarEventsBuilderProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers only; no provider is invoked here, so building the factory creates none
   * of the dependencies.
   */
  public BookingConfirmationPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<PaymentConfirmationViewModelBuilder> paymentConfirmationViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<CalendarEventsBuilder> calendarEventsBuilderProvider,
      Provider<Gson> gsonProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.paymentConfirmationViewModelBuilderProvider = paymentConfirmationViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.newsletterRequestBuilderProvider = newsletterRequestBuilderProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.completeBookingSearchCacheManagerProvider = completeBookingSearchCacheManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.iBSalesforceMarketingProvider = iBSalesforceMarketingProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.calendarEventsBuilderProvider = calendarEventsBuilderProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call builds a new presenter. Java evaluates the fifteen provider calls left to right, in
   * parameter order, at the moment get() runs. Whether two presenters receive the same
   * BookingState or the same Gson instance depends only on what each provider returns. If any
   * provider throws, no presenter is created, and providers earlier in the list have already been
   * called.
   */
  @Override
  public BookingConfirmationPresenter get() {
    return newInstance(bookingStateProvider.get(), bookingManagerProvider.get(), cacheServiceProvider.get(), storageServiceProvider.get(), paymentConfirmationViewModelBuilderProvider.get(), localizationUtilsProvider.get(), userManagerProvider.get(), newsletterRequestBuilderProvider.get(), userStorageServiceProvider.get(), completeBookingSearchCacheManagerProvider.get(), iBAnalyticsManagerProvider.get(), iBSalesforceMarketingProvider.get(), tripsManagerProvider.get(), calendarEventsBuilderProvider.get(), gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on each call, unlike
   * IssueOrderRequestBuilder_Factory, which reuses one instance. Its parameter order must match
   * the constructor's.
   */
  public static BookingConfirmationPresenter_Factory create(
      Provider<BookingState> bookingStateProvider, Provider<BookingManager> bookingManagerProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<PaymentConfirmationViewModelBuilder> paymentConfirmationViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<CalendarEventsBuilder> calendarEventsBuilderProvider, Provider<Gson> gsonProvider) {
    return new BookingConfirmationPresenter_Factory(bookingStateProvider, bookingManagerProvider, cacheServiceProvider, storageServiceProvider, paymentConfirmationViewModelBuilderProvider, localizationUtilsProvider, userManagerProvider, newsletterRequestBuilderProvider, userStorageServiceProvider, completeBookingSearchCacheManagerProvider, iBAnalyticsManagerProvider, iBSalesforceMarketingProvider, tripsManagerProvider, calendarEventsBuilderProvider, gsonProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a presenter can be built with values supplied
   * by hand and no Provider at all. It passes them to the constructor unchanged and in the same
   * order, null included. Any validation is left to the presenter.
   */
  public static BookingConfirmationPresenter newInstance(BookingState bookingState,
      BookingManager bookingManager, CacheService cacheService, StorageService storageService,
      PaymentConfirmationViewModelBuilder paymentConfirmationViewModelBuilder,
      LocalizationUtils localizationUtils, UserManager userManager,
      NewsletterRequestBuilder newsletterRequestBuilder, UserStorageService userStorageService,
      CompleteBookingSearchCacheManager completeBookingSearchCacheManager,
      IBAnalyticsManager iBAnalyticsManager, IBSalesforceMarketing iBSalesforceMarketing,
      TripsManager tripsManager, CalendarEventsBuilder calendarEventsBuilder, Gson gson) {
    return new BookingConfirmationPresenter(bookingState, bookingManager, cacheService, storageService, paymentConfirmationViewModelBuilder, localizationUtils, userManager, newsletterRequestBuilder, userStorageService, completeBookingSearchCacheManager, iBAnalyticsManager, iBSalesforceMarketing, tripsManager, calendarEventsBuilder, gson);
  }
}
