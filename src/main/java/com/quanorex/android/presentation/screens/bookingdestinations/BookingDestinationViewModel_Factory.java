/*
 * Supplies BookingDestinationViewModel to Dagger from eight Providers. They cover parameters,
 * navigation, two extended fare use cases, booking markets, the booking market preference, the
 * currency preference setter and screen analytics. create() stores the providers, and get()
 * resolves all eight in one fixed order and passes them to newInstance, which calls the view model
 * constructor. Nothing is cached, so each get() produces a separate view model with newly
 * requested dependencies.
 */
package com.quanorex.android.presentation.screens.bookingdestinations;

import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.availability.GetExtendedDirectFareUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetExtendedFareToPassengersUseCase;
import com.quanorex.android.domain.common.useCases.location.GetBookingMarketsUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingDestinationViewModel_Factory implements Factory<BookingDestinationViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<GetExtendedDirectFareUseCase> getExtendedDirectFareUseCaseProvider;

  private final Provider<GetExtendedFareToPassengersUseCase> getExtendedFareToPassengersUseCaseProvider;

  /**
   * Holds the GetBookingMarketsUseCase provider, which fills the fifth constructor argument,
   * getBookingMarketsUseCase.
   */
  private final Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider;

  /**
   * Holds the GetBookingMarketPreferenceUseCase provider, passed as the sixth argument, just
   * before the currency preference setter.
   */
  private final Provider<GetBookingMarketPreferenceUseCase> getCurrencyPreferenceProvider;

  private final Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceProvider;

  private final Provider<BookingDestinationAnalytics> bookingDestinationAnalyticsProvider;

  /**
   * Private, so instances come only through create(). It stores the eight providers and resolves
   * none of them.
   */
  private BookingDestinationViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<GetExtendedDirectFareUseCase> getExtendedDirectFareUseCaseProvider,
      Provider<GetExtendedFareToPassengersUseCase> getExtendedFareToPassengersUseCaseProvider,
      Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getCurrencyPreferenceProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceProvider,
      Provider<BookingDestinationAnalytics> bookingDestinationAnalyticsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.getExtendedDirectFareUseCaseProvider = getExtendedDirectFareUseCaseProvider;
    this.getExtendedFareToPassengersUseCaseProvider = getExtendedFareToPassengersUseCaseProvider;
    this.getCurrenciesUseCaseProvider = getCurrenciesUseCaseProvider;
    this.getCurrencyPreferenceProvider = getCurrencyPreferenceProvider;
    this.setCurrencyPreferenceProvider = setCurrencyPreferenceProvider;
    this.bookingDestinationAnalyticsProvider = bookingDestinationAnalyticsProvider;
  }

  @Override
  public BookingDestinationViewModel get() {
    // This argument order is the contract with the constructor. All eight types differ, so
    // swapping two providers fails to compile, but the order must still follow newInstance's
    // parameter list: the booking markets provider goes fifth and analytics goes last.
    return newInstance(parameterServiceProvider.get(), navigatorProvider.get(), getExtendedDirectFareUseCaseProvider.get(), getExtendedFareToPassengersUseCaseProvider.get(), getCurrenciesUseCaseProvider.get(), getCurrencyPreferenceProvider.get(), setCurrencyPreferenceProvider.get(), bookingDestinationAnalyticsProvider.get());
  }

  /**
   * Static entry point that Dagger calls with the providers. It builds a new factory on each call,
   * unlike the no-argument factories, which share one instance.
   */
  public static BookingDestinationViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider, Provider<AppNavigator> navigatorProvider,
      Provider<GetExtendedDirectFareUseCase> getExtendedDirectFareUseCaseProvider,
      Provider<GetExtendedFareToPassengersUseCase> getExtendedFareToPassengersUseCaseProvider,
      Provider<GetBookingMarketsUseCase> getCurrenciesUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getCurrencyPreferenceProvider,
      Provider<SetCurrencyPreferenceUseCase> setCurrencyPreferenceProvider,
      Provider<BookingDestinationAnalytics> bookingDestinationAnalyticsProvider) {
    return new BookingDestinationViewModel_Factory(parameterServiceProvider, navigatorProvider, getExtendedDirectFareUseCaseProvider, getExtendedFareToPassengersUseCaseProvider, getCurrenciesUseCaseProvider, getCurrencyPreferenceProvider, setCurrencyPreferenceProvider, bookingDestinationAnalyticsProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, so it works without
   * providers. It adds no checks of its own, so a null argument reaches the constructor as it is.
   */
  public static BookingDestinationViewModel newInstance(ParameterService parameterService,
      AppNavigator navigator, GetExtendedDirectFareUseCase getExtendedDirectFareUseCase,
      GetExtendedFareToPassengersUseCase getExtendedFareToPassengersUseCase,
      GetBookingMarketsUseCase getBookingMarketsUseCase,
      GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase,
      SetCurrencyPreferenceUseCase setCurrencyPreferenceUseCase,
      BookingDestinationAnalytics bookingDestinationAnalytics) {
    return new BookingDestinationViewModel(parameterService, navigator, getExtendedDirectFareUseCase, getExtendedFareToPassengersUseCase, getBookingMarketsUseCase, getBookingMarketPreferenceUseCase, setCurrencyPreferenceUseCase, bookingDestinationAnalytics);
  }
}
