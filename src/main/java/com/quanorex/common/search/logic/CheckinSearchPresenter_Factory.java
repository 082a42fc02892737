/*
 * Provides CheckinSearchPresenter objects to Dagger through the Factory interface. The factory
 * stores nineteen providers that cover several kinds of collaborators: view model building, user
 * and trip managers, storage and cache services, check-in state and networking, the air shuttle
 * bridge and state, analytics loggers, several use cases and local notifications. Nothing is built
 * in the constructor. Each get() resolves all nineteen providers in declaration order and passes
 * the values to newInstance, which calls the presenter constructor with the same ordering. create
 * is the static entry point for building the factory. newInstance also allows a presenter to be
 * made directly from already resolved dependencies.
 */
package com.quanorex.common.search.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.availability.GetPassengerFreeInformationUseCase;
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase;
import com.quanorex.android.domain.useCases.order.DeleteSavedOrderUseCase;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.common.search.logic.viewmodel.builder.SearchViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.LocalNotificationsManager;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinSearchPresenter_Factory implements Factory<CheckinSearchPresenter> {
  /**
   * Every field is final and set once in the constructor. The factory never replaces a provider,
   * so all presenters it makes draw from the same nineteen sources.
   */
  private final Provider<SearchViewModelBuilder> searchViewModelBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * The presenter receives whatever CheckinState this provider returns. If the provider hands back
   * one shared instance, every presenter built here sees and changes the same check-in state.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  /**
   * This bridge type and the AirShuttleState provider at the end of the list both reach into the
   * air shuttle package, so the presenter depends on both the check-in state and the air shuttle
   * state.
   */
  private final Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider;

  private final Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider;

  private final Provider<LocalNotificationsManager> localNotificationsManagerProvider;

  private final Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  private final Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider;

  /**
   * The last provider, and the last argument in get() and newInstance. The same sharing rule as
   * for CheckinState applies: the provider alone decides whether presenters share one
   * AirShuttleState.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  /**
   * The providers are stored without any check. A null provider is not noticed here and only
   * surfaces as a NullPointerException the first time get() tries to resolve it.
   */
  public CheckinSearchPresenter_Factory(
      Provider<SearchViewModelBuilder> searchViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<StorageService> storageServiceProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CheckinState> checkinStateProvider, Provider<CheckinManager> checkinManagerProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider, Provider<CacheService> cacheServiceProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider,
      Provider<LocalNotificationsManager> localNotificationsManagerProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<AirShuttleState> airShuttleStateProvider) {
    this.searchViewModelBuilderProvider = searchViewModelBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.checkinStateProvider = checkinStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.checkinToAirShuttleStateBridgeProvider = checkinToAirShuttleStateBridgeProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.deleteSavedOrderUseCaseProvider = deleteSavedOrderUseCaseProvider;
    this.getPassengerFreeInformationUseCaseProvider = getPassengerFreeInformationUseCaseProvider;
    this.localNotificationsManagerProvider = localNotificationsManagerProvider;
    this.completeBookingSearchCacheManagerProvider = completeBookingSearchCacheManagerProvider;
    this.getBookingInformationUseCaseProvider = getBookingInformationUseCaseProvider;
    this.airShuttleStateProvider = airShuttleStateProvider;
  }

  @Override
  public CheckinSearchPresenter get() {
    // The providers are queried left to right, from the search view model builder through to the
    // air shuttle state, and a new presenter is built on every call. If, for example, the tenth
    // provider (LocalizationUtils) throws, the first nine have already been resolved, the
    // remaining nine are never queried, and no presenter is returned.
    return newInstance(searchViewModelBuilderProvider.get(), userManagerProvider.get(), tripsManagerProvider.get(), dateUtilsProvider.get(), storageServiceProvider.get(), userStorageServiceProvider.get(), checkinStateProvider.get(), checkinManagerProvider.get(), checkinToAirShuttleStateBridgeProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get(), dmpEventLoggerProvider.get(), cacheServiceProvider.get(), deleteSavedOrderUseCaseProvider.get(), getPassengerFreeInformationUseCaseProvider.get(), localNotificationsManagerProvider.get(), completeBookingSearchCacheManagerProvider.get(), getBookingInformationUseCaseProvider.get(), airShuttleStateProvider.get());
  }

  /**
   * The parameter list mirrors the constructor exactly, so create and the constructor must be kept
   * in step whenever a dependency is added, removed or reordered.
   */
  public static CheckinSearchPresenter_Factory create(
      Provider<SearchViewModelBuilder> searchViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<StorageService> storageServiceProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CheckinState> checkinStateProvider, Provider<CheckinManager> checkinManagerProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider, Provider<CacheService> cacheServiceProvider,
      Provider<DeleteSavedOrderUseCase> deleteSavedOrderUseCaseProvider,
      Provider<GetPassengerFreeInformationUseCase> getPassengerFreeInformationUseCaseProvider,
      Provider<LocalNotificationsManager> localNotificationsManagerProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider,
      Provider<AirShuttleState> airShuttleStateProvider) {
    return new CheckinSearchPresenter_Factory(searchViewModelBuilderProvider, userManagerProvider, tripsManagerProvider, dateUtilsProvider, storageServiceProvider, userStorageServiceProvider, checkinStateProvider, checkinManagerProvider, checkinToAirShuttleStateBridgeProvider, localizationUtilsProvider, iBAnalyticsManagerProvider, dmpEventLoggerProvider, cacheServiceProvider, deleteSavedOrderUseCaseProvider, getPassengerFreeInformationUseCaseProvider, localNotificationsManagerProvider, completeBookingSearchCacheManagerProvider, getBookingInformationUseCaseProvider, airShuttleStateProvider);
  }

  /**
   * Lets code build a presenter from nineteen already resolved objects without going through
   * providers. The parameter order is the contract with the CheckinSearchPresenter constructor.
   */
  public static CheckinSearchPresenter newInstance(SearchViewModelBuilder searchViewModelBuilder,
      UserManager userManager, TripsManager tripsManager, DateUtils dateUtils,
      StorageService storageService, UserStorageService userStorageService,
      CheckinState checkinState, CheckinManager checkinManager,
      CheckinToAirShuttleStateBridge checkinToAirShuttleStateBridge,
      LocalizationUtils localizationUtils, IBAnalyticsManager iBAnalyticsManager,
      DMPEventLogger dmpEventLogger, CacheService cacheService,
      DeleteSavedOrderUseCase deleteSavedOrderUseCase,
      GetPassengerFreeInformationUseCase getPassengerFreeInformationUseCase,
      LocalNotificationsManager localNotificationsManager,
      CompleteBookingSearchCacheManager completeBookingSearchCacheManager,
      GetBookingInformationUseCase getBookingInformationUseCase, AirShuttleState airShuttleState) {
    // The nineteen declared parameter types are all different, so swapping two arguments usually
    // fails to compile. The exception is when one type is assignable to the other; then a swap
    // would compile and pass the wrong collaborator.
    return new CheckinSearchPresenter(searchViewModelBuilder, userManager, tripsManager, dateUtils, storageService, userStorageService, checkinState, checkinManager, checkinToAirShuttleStateBridge, localizationUtils, iBAnalyticsManager, dmpEventLogger, cacheService, deleteSavedOrderUseCase, getPassengerFreeInformationUseCase, localNotificationsManager, completeBookingSearchCacheManager, getBookingInformationUseCase, airShuttleState);
  }
}
