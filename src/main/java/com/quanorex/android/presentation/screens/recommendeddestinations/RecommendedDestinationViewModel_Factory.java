/*
 * Builds RecommendedDestinationViewModel instances for Dagger. create() stores nine Provider
 * fields. Each get() pulls a value from every provider and hands them, in constructor order, to
 * newInstance(), which calls the ViewModel constructor. These are the destination, booking-market,
 * round-trip offer, user-info, navigator, fare, analytics, logged-in check and launch-time
 * dependencies. The factory keeps no other state, and how the dependencies are scoped or shared is
 * decided by their own providers.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.domain.common.useCases.availability.GetBestRoundTripOfferUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetFareToPassengersUseCase;
import com.quanorex.android.domain.common.useCases.launch.GetLaunchTimesUseCase;
import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendedDestinationViewModel_Factory implements Factory<RecommendedDestinationViewModel> {
  private final Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider;

  private final Provider<GetBestRoundTripOfferUseCase> getBestRoundTripOfferUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * The field is named getFareUseCaseProvider but holds a GetFareToPassengersUseCase provider. The
   * same name carries through to the newInstance parameter.
   */
  private final Provider<GetFareToPassengersUseCase> getFareUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> iberiaAnalyticsManagerProvider;

  private final Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider;

  private final Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider;

  /**
   * The constructor is private so wiring goes through create(). It only stores the nine
   * references, without null checks.
   */
  private RecommendedDestinationViewModel_Factory(
      Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<GetBestRoundTripOfferUseCase> getBestRoundTripOfferUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<GetFareToPassengersUseCase> getFareUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> iberiaAnalyticsManagerProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider) {
    this.getDestinationsUseCaseProvider = getDestinationsUseCaseProvider;
    this.getBookingMarketPreferenceUseCaseProvider = getBookingMarketPreferenceUseCaseProvider;
    this.getBestRoundTripOfferUseCaseProvider = getBestRoundTripOfferUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.getFareUseCaseProvider = getFareUseCaseProvider;
    this.iberiaAnalyticsManagerProvider = iberiaAnalyticsManagerProvider;
    this.checkUserIsLoggedUseCaseProvider = checkUserIsLoggedUseCaseProvider;
    this.getLaunchTimesUseCaseProvider = getLaunchTimesUseCaseProvider;
  }

  @Override
  public RecommendedDestinationViewModel get() {
    // Resolves all nine providers on every call, so each call returns a new
    // RecommendedDestinationViewModel. An exception from any provider stops construction and
    // propagates to the caller.
    return newInstance(getDestinationsUseCaseProvider.get(), getBookingMarketPreferenceUseCaseProvider.get(), getBestRoundTripOfferUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), navigatorProvider.get(), getFareUseCaseProvider.get(), iberiaAnalyticsManagerProvider.get(), checkUserIsLoggedUseCaseProvider.get(), getLaunchTimesUseCaseProvider.get());
  }

  /**
   * Static entry point the Dagger graph uses. Each call returns a new factory wrapping the given
   * providers.
   */
  public static RecommendedDestinationViewModel_Factory create(
      Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<GetBestRoundTripOfferUseCase> getBestRoundTripOfferUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<GetFareToPassengersUseCase> getFareUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> iberiaAnalyticsManagerProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<GetLaunchTimesUseCase> getLaunchTimesUseCaseProvider) {
    return new RecommendedDestinationViewModel_Factory(getDestinationsUseCaseProvider, getBookingMarketPreferenceUseCaseProvider, getBestRoundTripOfferUseCaseProvider, getUserInfoUseCaseProvider, navigatorProvider, getFareUseCaseProvider, iberiaAnalyticsManagerProvider, checkUserIsLoggedUseCaseProvider, getLaunchTimesUseCaseProvider);
  }

  /**
   * Constructs the ViewModel directly from resolved dependencies. If the
   * RecommendedDestinationViewModel constructor signature changes, the parameter order here and in
   * get() must be updated to match.
   */
  public static RecommendedDestinationViewModel newInstance(
      GetDestinationsUseCase getDestinationsUseCase,
      GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase,
      GetBestRoundTripOfferUseCase getBestRoundTripOfferUseCase,
      GetUserInfoUseCase getUserInfoUseCase, AppNavigator navigator,
      GetFareToPassengersUseCase getFareUseCase,
      IBAnalyticsManagerInterface iberiaAnalyticsManager, CheckUserIsLoggedUseCase checkUserIsLoggedUseCase,
      GetLaunchTimesUseCase getLaunchTimesUseCase) {
    return new RecommendedDestinationViewModel(getDestinationsUseCase, getBookingMarketPreferenceUseCase, getBestRoundTripOfferUseCase, getUserInfoUseCase, navigator, getFareUseCase, iberiaAnalyticsManager, checkUserIsLoggedUseCase, getLaunchTimesUseCase);
  }
}
