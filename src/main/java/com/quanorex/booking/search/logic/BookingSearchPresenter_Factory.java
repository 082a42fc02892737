/*
 * Supplies BookingSearchPresenter instances to Dagger. The factory holds one Provider for each of
 * the presenter's 29 dependencies, and each get() call asks every provider for its current value
 * and passes them all, in a fixed order, to newInstance, which calls the presenter constructor.
 * create() is the only way to build the factory from outside, since its constructor is private.
 * The same 29-argument order runs through the fields, the constructor, get(), create() and
 * newInstance(), so a dependency that is added or removed must be changed in all of them.
 */
package com.quanorex.booking.search.logic;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.storage.SessionStorageService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryAndRibbonUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetAvailabilityAndRibbonUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetRedemptionUseCase;
import com.quanorex.android.domain.common.useCases.booking.discounts.GetCUGDiscountExpirationUseCase;
import com.quanorex.android.domain.common.useCases.booking.discounts.GetCUGDiscountUseCase;
import com.quanorex.android.domain.common.useCases.booking.discounts.SetCUGDiscountUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.search.logic.state.BookingSearchPresenterStateBuilder;
import com.quanorex.booking.search.logic.utils.AvailableDiscountsFinder;
import com.quanorex.booking.search.logic.utils.BookingSearchValidator;
import com.quanorex.booking.search.logic.utils.CityFilter;
import com.quanorex.booking.search.logic.utils.MobiAvailabilityURLCreator;
import com.quanorex.booking.search.logic.utils.RecentSearchBuilder;
import com.quanorex.booking.search.logic.utils.RecentSearchesStorageService;
import com.quanorex.booking.search.logic.viewModels.builders.BookingSearchViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a provider of the presenter is wanted; it
 * keeps no presenter of its own and no state beyond the final provider fields, which are set once
 * in the constructor.
 */
public final class BookingSearchPresenter_Factory implements Factory<BookingSearchPresenter> {
  /**
   * Providers are stored unresolved, so no dependency is requested until get() runs; this one
   * supplies the first constructor argument.
   */
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<BookingSearchValidator> bookingSearchValidatorProvider;

  /**
   * Supplies the fifth argument, the state builder, which the presenter receives right after the
   * validator from the line above.
   */
  private final Provider<BookingSearchPresenterStateBuilder> bookingSearchPresenterStateBuilderProvider;

  /**
   * The field name lacks the booking prefix of its type, BookingSearchViewModelBuilder; its value
   * is the sixth argument, right after the state builder.
   */
  private final Provider<BookingSearchViewModelBuilder> searchViewModelBuilderProvider;

  private final Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Named searchesStorageServiceProvider though it holds a RecentSearchesStorageService; it feeds
   * the ninth argument, between the localization utils and the recent search builder.
   */
  private final Provider<RecentSearchesStorageService> searchesStorageServiceProvider;

  private final Provider<RecentSearchBuilder> recentSearchBuilderProvider;

  private final Provider<AvailableDiscountsFinder> availableDiscountsFinderProvider;

  private final Provider<CityFilter> cityFilterProvider;

  private final Provider<MobiAvailabilityURLCreator> mobiAvailabilityURLCreatorProvider;

  /**
   * Holds an IBAnalyticsManager and feeds argument 14, the last one before the storage providers.
   */
  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  /**
   * StorageService, UserStorageService, DiskCacheService and SessionStorageService are four
   * separate providers, passed as the 3rd, 15th, 16th and 17th arguments, so keep them apart when
   * reordering.
   */
  private final Provider<StorageService> storageServiceProvider;

  private final Provider<DiskCacheService> diskCacheServiceProvider;

  private final Provider<SessionStorageService> sessionStorageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Currency preference is read and written through two separate providers, arguments 19 and 20,
   * and the getter comes first in every list.
   */
  private final Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceUseCaseProvider;

  private final Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceUseCaseProvider;

  private final Provider<GetRedemptionUseCase> getRedemptionUseCaseProvider;

  private final Provider<SetCUGDiscountUseCase> setCUGDiscountUseCaseProvider;

  private final Provider<GetCUGDiscountUseCase> getCUGDiscountUseCaseProvider;

  /**
   * Holds a GetCUGDiscountExpirationUseCase under a shorter name; together with the set and get
   * CUG discount providers just above it, it supplies arguments 22 to 24.
   */
  private final Provider<GetCUGDiscountExpirationUseCase> getCugExpirationUseCaseProvider;

  /**
   * The field name leaves out the Ribbon part of GetAvailabilityAndRibbonUseCase; it is argument
   * 25, not to be confused with the availability request builder at position 7.
   */
  private final Provider<GetAvailabilityAndRibbonUseCase> getAvailabilityUseCaseProvider;

  /**
   * Holds a GetBookingMarketPreferenceUseCase and feeds argument 26.
   */
  private final Provider<GetBookingMarketPreferenceUseCase> getBkiMarketUseCaseProvider;

  /**
   * RemoteConfiguration and the ParameterService provider below it fill positions 27 and 28, just
   * before the itinerary use case.
   */
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * Last of the 29 providers, holding a GetItineraryAndRibbonUseCase; its value is always the
   * final constructor argument.
   */
  private final Provider<GetItineraryAndRibbonUseCase> getItineraryUseCaseProvider;

  /**
   * Private, so instances come only through create(). It copies each provider reference into its
   * field and checks none of them, so a null provider is accepted here and fails with a
   * NullPointerException only when get() dereferences it.
   */
  private BookingSearchPresenter_Factory(
      Provider<BookingState> bookingStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BookingSearchValidator> bookingSearchValidatorProvider,
      Provider<BookingSearchPresenterStateBuilder> bookingSearchPresenterStateBuilderProvider,
      Provider<BookingSearchViewModelBuilder> searchViewModelBuilderProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<RecentSearchesStorageService> searchesStorageServiceProvider,
      Provider<RecentSearchBuilder> recentSearchBuilderProvider,
      Provider<AvailableDiscountsFinder> availableDiscountsFinderProvider,
      Provider<CityFilter> cityFilterProvider,
      Provider<MobiAvailabilityURLCreator> mobiAvailabilityURLCreatorProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<DiskCacheService> diskCacheServiceProvider,
      Provider<SessionStorageService> sessionStorageServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceUseCaseProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceUseCaseProvider,
      Provider<GetRedemptionUseCase> getRedemptionUseCaseProvider,
      Provider<SetCUGDiscountUseCase> setCUGDiscountUseCaseProvider,
      Provider<GetCUGDiscountUseCase> getCUGDiscountUseCaseProvider,
      Provider<GetCUGDiscountExpirationUseCase> getCugExpirationUseCaseProvider,
      Provider<GetAvailabilityAndRibbonUseCase> getAvailabilityUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBkiMarketUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetItineraryAndRibbonUseCase> getItineraryUseCaseProvider) {
    // The assignments only store references; calling get() here instead would resolve every
    // dependency as soon as the factory is built rather than when a presenter is requested.
    this.bookingStateProvider = bookingStateProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.bookingSearchValidatorProvider = bookingSearchValidatorProvider;
    this.bookingSearchPresenterStateBuilderProvider = bookingSearchPresenterStateBuilderProvider;
    this.searchViewModelBuilderProvider = searchViewModelBuilderProvider;
    this.getAvailabilityRequestBuilderProvider = getAvailabilityRequestBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.searchesStorageServiceProvider = searchesStorageServiceProvider;
    this.recentSearchBuilderProvider = recentSearchBuilderProvider;
    this.availableDiscountsFinderProvider = availableDiscountsFinderProvider;
    this.cityFilterProvider = cityFilterProvider;
    this.mobiAvailabilityURLCreatorProvider = mobiAvailabilityURLCreatorProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.diskCacheServiceProvider = diskCacheServiceProvider;
    this.sessionStorageServiceProvider = sessionStorageServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.getCurrencyPreferenceUseCaseProvider = getCurrencyPreferenceUseCaseProvider;
    this.setCurrencyPreferenceUseCaseProvider = setCurrencyPreferenceUseCaseProvider;
    this.getRedemptionUseCaseProvider = getRedemptionUseCaseProvider;
    this.setCUGDiscountUseCaseProvider = setCUGDiscountUseCaseProvider;
    this.getCUGDiscountUseCaseProvider = getCUGDiscountUseCaseProvider;
    this.getCugExpirationUseCaseProvider = getCugExpirationUseCaseProvider;
    this.getAvailabilityUseCaseProvider = getAvailabilityUseCaseProvider;
    this.getBkiMarketUseCaseProvider = getBkiMarketUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    // There are twenty-nine assignments, one for each field. Adding a dependency means a new
    // field, a parameter and an assignment here, plus matching entries in get(), create() and
    // newInstance().
    this.getItineraryUseCaseProvider = getItineraryUseCaseProvider;
  }

  /**
   * Each call resolves every provider again and builds a new presenter through newInstance, so two
   * calls give two presenters; whether those presenters share dependencies depends on what each
   * provider returns.
   */
  @Override
  public BookingSearchPresenter get() {
    // Java evaluates these arguments left to right, so providers are asked in field order; if one
    // throws, the later providers are not called and no presenter is built. For example, a failure
    // in the twelfth, cityFilterProvider, leaves providers 13 to 29 untouched.
    return newInstance(
        bookingStateProvider.get(),
        commonsManagerProvider.get(),
        userStorageServiceProvider.get(),
        bookingSearchValidatorProvider.get(),
        bookingSearchPresenterStateBuilderProvider.get(),
        searchViewModelBuilderProvider.get(),
        getAvailabilityRequestBuilderProvider.get(),
        localizationUtilsProvider.get(),
        searchesStorageServiceProvider.get(),
        recentSearchBuilderProvider.get(),
        availableDiscountsFinderProvider.get(),
        cityFilterProvider.get(),
        mobiAvailabilityURLCreatorProvider.get(),
        ibAnalyticsManagerProvider.get(),
        storageServiceProvider.get(),
        diskCacheServiceProvider.get(),
        sessionStorageServiceProvider.get(),
        userManagerProvider.get(),
        getCurrencyPreferenceUseCaseProvider.get(),
        setCurrencyPreferenceUseCaseProvider.get(),
        getRedemptionUseCaseProvider.get(),
        setCUGDiscountUseCaseProvider.get(),
        getCUGDiscountUseCaseProvider.get(),
        getCugExpirationUseCaseProvider.get(),
        getAvailabilityUseCaseProvider.get(),
        getBkiMarketUseCaseProvider.get(),
        remoteConfigurationProvider.get(),
        parameterServiceProvider.get(),
        getItineraryUseCaseProvider.get());
  }

  /**
   * Static entry point that forwards its 29 providers to the private constructor unchanged; it
   * caches nothing, so each call returns a distinct factory.
   */
  public static BookingSearchPresenter_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BookingSearchValidator> bookingSearchValidatorProvider,
      Provider<BookingSearchPresenterStateBuilder> bookingSearchPresenterStateBuilderProvider,
      Provider<BookingSearchViewModelBuilder> searchViewModelBuilderProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<RecentSearchesStorageService> searchesStorageServiceProvider,
      Provider<RecentSearchBuilder> recentSearchBuilderProvider,
      Provider<AvailableDiscountsFinder> availableDiscountsFinderProvider,
      Provider<CityFilter> cityFilterProvider,
      Provider<MobiAvailabilityURLCreator> mobiAvailabilityURLCreatorProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<DiskCacheService> diskCacheServiceProvider,
      Provider<SessionStorageService> sessionStorageServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceUseCaseProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceUseCaseProvider,
      Provider<GetRedemptionUseCase> getRedemptionUseCaseProvider,
      Provider<SetCUGDiscountUseCase> setCUGDiscountUseCaseProvider,
      Provider<GetCUGDiscountUseCase> getCUGDiscountUseCaseProvider,
      Provider<GetCUGDiscountExpirationUseCase> getCugExpirationUseCaseProvider,
      Provider<GetAvailabilityAndRibbonUseCase> getAvailabilityUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBkiMarketUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetItineraryAndRibbonUseCase> getItineraryUseCaseProvider) {
    // Arguments are passed by position in the order the constructor declares them. Generic
    // Provider types are invariant and all 29 type arguments differ, so swapping two positions
    // here fails to compile.
    return new BookingSearchPresenter_Factory(
        bookingStateProvider,
        commonsManagerProvider,
        userStorageServiceProvider,
        bookingSearchValidatorProvider,
        bookingSearchPresenterStateBuilderProvider,
        searchViewModelBuilderProvider,
        getAvailabilityRequestBuilderProvider,
        localizationUtilsProvider,
        searchesStorageServiceProvider,
        recentSearchBuilderProvider,
        availableDiscountsFinderProvider,
        cityFilterProvider,
        mobiAvailabilityURLCreatorProvider,
        ibAnalyticsManagerProvider,
        storageServiceProvider,
        diskCacheServiceProvider,
        sessionStorageServiceProvider,
        userManagerProvider,
        getCurrencyPreferenceUseCaseProvider,
        setCurrencyPreferenceUseCaseProvider,
        getRedemptionUseCaseProvider,
        setCUGDiscountUseCaseProvider,
        getCUGDiscountUseCaseProvider,
        getCugExpirationUseCaseProvider,
        getAvailabilityUseCaseProvider,
        getBkiMarketUseCaseProvider,
        remoteConfigurationProvider,
        parameterServiceProvider,
        getItineraryUseCaseProvider);
  }

  /**
   * Builds a presenter straight from values that are already resolved, with no providers involved;
   * get() routes through it, and any caller holding the 29 objects can use it the same way.
   */
  public static BookingSearchPresenter newInstance(BookingState bookingState,
      CommonsManager commonsManager, UserStorageService userStorageService,
      BookingSearchValidator bookingSearchValidator,
      BookingSearchPresenterStateBuilder bookingSearchPresenterStateBuilder,
      BookingSearchViewModelBuilder searchViewModelBuilder,
      GetAvailabilityRequestBuilder getAvailabilityRequestBuilder,
      LocalizationUtils localizationUtils, RecentSearchesStorageService searchesStorageService,
      RecentSearchBuilder recentSearchBuilder, AvailableDiscountsFinder availableDiscountsFinder,
      CityFilter cityFilter, MobiAvailabilityURLCreator mobiAvailabilityURLCreator,
      IBAnalyticsManager ibAnalyticsManager, StorageService storageService,
      DiskCacheService diskCacheService, SessionStorageService sessionStorageService,
      UserManager userManager, GetCurrencyPreferenceUseCase getCurrencyPreferenceUseCase,
      SetCurrencyPreferenceUseCase setCurrencyPreferenceUseCase,
      GetRedemptionUseCase getRedemptionUseCase, SetCUGDiscountUseCase setCUGDiscountUseCase,
      GetCUGDiscountUseCase getCUGDiscountUseCase,
      GetCUGDiscountExpirationUseCase getCugExpirationUseCase,
      GetAvailabilityAndRibbonUseCase getAvailabilityUseCase,
      GetBookingMarketPreferenceUseCase getBkiMarketUseCase,
      RemoteConfiguration remoteConfiguration, ParameterService parameterService,
      GetItineraryAndRibbonUseCase getItineraryUseCase) {
    // Hands the values to the presenter constructor by position and unchecked, so a null argument
    // reaches the presenter as it is; the order here is the one every other member of the factory
    // follows.
    return new BookingSearchPresenter(bookingState, commonsManager, userStorageService,
        bookingSearchValidator, bookingSearchPresenterStateBuilder, searchViewModelBuilder,
        getAvailabilityRequestBuilder, localizationUtils, searchesStorageService,
        recentSearchBuilder, availableDiscountsFinder, cityFilter, mobiAvailabilityURLCreator,
        ibAnalyticsManager, storageService, diskCacheService, sessionStorageService, userManager,
        getCurrencyPreferenceUseCase, setCurrencyPreferenceUseCase, getRedemptionUseCase,
        setCUGDiscountUseCase, getCUGDiscountUseCase, getCugExpirationUseCase, getAvailabilityUseCase,
        getBkiMarketUseCase, remoteConfiguration, parameterService, getItineraryUseCase);
  }
}
