/*
 * Builds HomeViewModel instances on demand from 26 providers, one for each argument the view
 * model's constructor takes. The constructor is private, so the static create method is the only
 * way to build the factory, and the factory only stores the providers. Each call to get asks every
 * provider for a value in a fixed order and hands the results to newInstance. newInstance passes
 * them by position to the HomeViewModel constructor. The factory keeps no other state, so view
 * models it builds share only what the providers themselves choose to return.
 */
package com.quanorex.android.presentation.screens.home;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassInfoUseCase;
import com.quanorex.android.domain.common.useCases.home.GetHomeInformationUseCase;
import com.quanorex.android.domain.common.useCases.home.GetNextFlightUseCase;
import com.quanorex.android.domain.common.useCases.home.GetSpecialFlightUseCase;
import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetCustomerIdCalbedexMePreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.IsEuropeanOrUKCountryUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingShownPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.preferences.ShouldShowTrackingAlertUseCase;
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase;
import com.quanorex.android.domain.common.useCases.survey.SetCompletedTimeSurveyUseCase;
import com.quanorex.android.domain.common.useCases.survey.ShouldShowIberiaPassSurveyUseCase;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;
import com.quanorex.android.domain.common.useCases.user.GetRecommendedDestinationsUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserIberiaRoleUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserLocaleUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.presentation.screens.boardingpass.helper.BoardingPassFlowConnector;
import com.quanorex.android.presentation.utils.IberiaPassTimer;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Lets a caller obtain a HomeViewModel through the Factory contract without knowing its
 * constructor. Dependencies are matched by position, not by name, across the fields, create,
 * newInstance and the HomeViewModel constructor. Adding or removing a dependency means changing
 * all four in the same slot.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Fields hold providers rather than resolved values, so nothing is fetched until get runs. Each
   * is set once in the constructor and never reassigned.
   */
  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<GetHomeInformationUseCase> getHomeInfoUseCaseProvider;

  private final Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider;

  private final Provider<GetUserInfoUseCase> userInfoUseCaseProvider;

  private final Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider;

  private final Provider<GetNextFlightUseCase> getNextFlightUseCaseProvider;

  private final Provider<GetSpecialFlightUseCase> getSpecialFlightUseCaseProvider;

  private final Provider<GetRecommendedDestinationsUseCase> getRecommendedDestinationsUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<GetBoardingPassInfoUseCase> getBoardingPassInfoUseCaseProvider;

  private final Provider<BoardingPassFlowConnector> connectorProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider;

  private final Provider<GetCustomerIdCalbedexMePreferenceUseCase> getCustomerIdCalbedexMePreferenceUseCaseProvider;

  private final Provider<ShouldShowTrackingAlertUseCase> shouldShowTrackingAlertUseCaseProvider;

  private final Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider;

  private final Provider<SetTrackingShownPreferenceUseCase> setTrackingShownPreferenceUseCaseProvider;

  private final Provider<IsEuropeanOrUKCountryUseCase> isEuropeanOrUKCountryUseCaseProvider;

  private final Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider;

  private final Provider<IberiaNotificationManager> notificationManagerProvider;

  private final Provider<GetSurveyUrlUseCase> getSurveyUrlUseCaseProvider;

  private final Provider<IberiaPassTimer> iberiaPassTimerProvider;

  private final Provider<ShouldShowIberiaPassSurveyUseCase> shouldShowIberiaPassSurveyUseCaseProvider;

  private final Provider<SetCompletedTimeSurveyUseCase> setCompletedTimeSurveyUseCaseProvider;

  /**
   * Last slot in the argument order. Its type differs from the analytics manager provider in the
   * first slot, so mixing the two up fails to compile instead of passing the wrong object.
   */
  private final Provider<HomeAnalytics> homeAnalyticsProvider;

  /**
   * Stores each provider with no null check. A null passed in only shows up later, as a
   * NullPointerException when get calls that provider.
   */
  private HomeViewModel_Factory(Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<GetHomeInformationUseCase> getHomeInfoUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<GetUserInfoUseCase> userInfoUseCaseProvider,
      Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider,
      Provider<GetNextFlightUseCase> getNextFlightUseCaseProvider,
      Provider<GetSpecialFlightUseCase> getSpecialFlightUseCaseProvider,
      Provider<GetRecommendedDestinationsUseCase> getRecommendedDestinationsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetBoardingPassInfoUseCase> getBoardingPassInfoUseCaseProvider,
      Provider<BoardingPassFlowConnector> connectorProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<GetCustomerIdCalbedexMePreferenceUseCase> getCustomerIdCalbedexMePreferenceUseCaseProvider,
      Provider<ShouldShowTrackingAlertUseCase> shouldShowTrackingAlertUseCaseProvider,
      Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider,
      Provider<SetTrackingShownPreferenceUseCase> setTrackingShownPreferenceUseCaseProvider,
      Provider<IsEuropeanOrUKCountryUseCase> isEuropeanOrUKCountryUseCaseProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<IberiaNotificationManager> notificationManagerProvider,
      Provider<GetSurveyUrlUseCase> getSurveyUrlUseCaseProvider,
      Provider<IberiaPassTimer> iberiaPassTimerProvider,
      Provider<ShouldShowIberiaPassSurveyUseCase> shouldShowIberiaPassSurveyUseCaseProvider,
      Provider<SetCompletedTimeSurveyUseCase> setCompletedTimeSurveyUseCaseProvider,
      Provider<HomeAnalytics> homeAnalyticsProvider) {
    // Assignments follow parameter order. Every provider type here is distinct, so assigning one
    // to the wrong field is a compile error rather than a silent misrouting.
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.getHomeInfoUseCaseProvider = getHomeInfoUseCaseProvider;
    this.checkUserIsLoggedUseCaseProvider = checkUserIsLoggedUseCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.getDestinationsUseCaseProvider = getDestinationsUseCaseProvider;
    this.getNextFlightUseCaseProvider = getNextFlightUseCaseProvider;
    this.getSpecialFlightUseCaseProvider = getSpecialFlightUseCaseProvider;
    this.getRecommendedDestinationsUseCaseProvider = getRecommendedDestinationsUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.getBoardingPassInfoUseCaseProvider = getBoardingPassInfoUseCaseProvider;
    this.connectorProvider = connectorProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.getUserLocaleUseCaseProvider = getUserLocaleUseCaseProvider;
    this.getCustomerIdCalbedexMePreferenceUseCaseProvider = getCustomerIdCalbedexMePreferenceUseCaseProvider;
    this.shouldShowTrackingAlertUseCaseProvider = shouldShowTrackingAlertUseCaseProvider;
    this.setTrackingPreferenceUseCaseProvider = setTrackingPreferenceUseCaseProvider;
    this.setTrackingShownPreferenceUseCaseProvider = setTrackingShownPreferenceUseCaseProvider;
    this.isEuropeanOrUKCountryUseCaseProvider = isEuropeanOrUKCountryUseCaseProvider;
    this.getUserIberiaRoleUseCaseProvider = getUserIberiaRoleUseCaseProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.getSurveyUrlUseCaseProvider = getSurveyUrlUseCaseProvider;
    this.iberiaPassTimerProvider = iberiaPassTimerProvider;
    this.shouldShowIberiaPassSurveyUseCaseProvider = shouldShowIberiaPassSurveyUseCaseProvider;
    this.setCompletedTimeSurveyUseCaseProvider = setCompletedTimeSurveyUseCaseProvider;
    this.homeAnalyticsProvider = homeAnalyticsProvider;
  }

  /**
   * A caller holding this factory gets a new view model per call, so the work below runs once per
   * view model, not once per factory.
   */
  @Override
  public HomeViewModel get() {
    // Resolves all 26 dependencies eagerly, left to right, before any view model exists. If one
    // provider throws, the exception propagates and no view model is built. Whether a dependency
    // object is reused across calls depends only on its provider. For example, two calls to get
    // yield two distinct HomeViewModel objects. If the navigator provider returns the same
    // AppNavigator both times, both view models hold that one navigator; if it returns a new one
    // each time, they do not.
    return newInstance(analyticsManagerProvider.get(), navigatorProvider.get(), getHomeInfoUseCaseProvider.get(), checkUserIsLoggedUseCaseProvider.get(), userInfoUseCaseProvider.get(), getDestinationsUseCaseProvider.get(), getNextFlightUseCaseProvider.get(), getSpecialFlightUseCaseProvider.get(), getRecommendedDestinationsUseCaseProvider.get(), remoteConfigurationProvider.get(), getBoardingPassInfoUseCaseProvider.get(), connectorProvider.get(), validationUtilsProvider.get(), getUserLocaleUseCaseProvider.get(), getCustomerIdCalbedexMePreferenceUseCaseProvider.get(), shouldShowTrackingAlertUseCaseProvider.get(), setTrackingPreferenceUseCaseProvider.get(), setTrackingShownPreferenceUseCaseProvider.get(), isEuropeanOrUKCountryUseCaseProvider.get(), getUserIberiaRoleUseCaseProvider.get(), notificationManagerProvider.get(), getSurveyUrlUseCaseProvider.get(), iberiaPassTimerProvider.get(), shouldShowIberiaPassSurveyUseCaseProvider.get(), setCompletedTimeSurveyUseCaseProvider.get(), homeAnalyticsProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor. It forwards the providers
   * unchanged and in the same order, with no validation, so the factory is only as complete as the
   * providers given to it.
   */
  public static HomeViewModel_Factory create(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<GetHomeInformationUseCase> getHomeInfoUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<GetUserInfoUseCase> userInfoUseCaseProvider,
      Provider<GetDestinationsUseCase> getDestinationsUseCaseProvider,
      Provider<GetNextFlightUseCase> getNextFlightUseCaseProvider,
      Provider<GetSpecialFlightUseCase> getSpecialFlightUseCaseProvider,
      Provider<GetRecommendedDestinationsUseCase> getRecommendedDestinationsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetBoardingPassInfoUseCase> getBoardingPassInfoUseCaseProvider,
      Provider<BoardingPassFlowConnector> connectorProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<GetCustomerIdCalbedexMePreferenceUseCase> getCustomerIdCalbedexMePreferenceUseCaseProvider,
      Provider<ShouldShowTrackingAlertUseCase> shouldShowTrackingAlertUseCaseProvider,
      Provider<SetTrackingPreferenceUseCase> setTrackingPreferenceUseCaseProvider,
      Provider<SetTrackingShownPreferenceUseCase> setTrackingShownPreferenceUseCaseProvider,
      Provider<IsEuropeanOrUKCountryUseCase> isEuropeanOrUKCountryUseCaseProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<IberiaNotificationManager> notificationManagerProvider,
      Provider<GetSurveyUrlUseCase> getSurveyUrlUseCaseProvider,
      Provider<IberiaPassTimer> iberiaPassTimerProvider,
      Provider<ShouldShowIberiaPassSurveyUseCase> shouldShowIberiaPassSurveyUseCaseProvider,
      Provider<SetCompletedTimeSurveyUseCase> setCompletedTimeSurveyUseCaseProvider,
      Provider<HomeAnalytics> homeAnalyticsProvider) {
    // Each call builds a separate factory. Nothing is cached here, so two factories made from the
    // same providers share only what those providers share.
    return new HomeViewModel_Factory(analyticsManagerProvider, navigatorProvider, getHomeInfoUseCaseProvider, checkUserIsLoggedUseCaseProvider, userInfoUseCaseProvider, getDestinationsUseCaseProvider, getNextFlightUseCaseProvider, getSpecialFlightUseCaseProvider, getRecommendedDestinationsUseCaseProvider, remoteConfigurationProvider, getBoardingPassInfoUseCaseProvider, connectorProvider, validationUtilsProvider, getUserLocaleUseCaseProvider, getCustomerIdCalbedexMePreferenceUseCaseProvider, shouldShowTrackingAlertUseCaseProvider, setTrackingPreferenceUseCaseProvider, setTrackingShownPreferenceUseCaseProvider, isEuropeanOrUKCountryUseCaseProvider, getUserIberiaRoleUseCaseProvider, notificationManagerProvider, getSurveyUrlUseCaseProvider, iberiaPassTimerProvider, shouldShowIberiaPassSurveyUseCaseProvider, setCompletedTimeSurveyUseCaseProvider, homeAnalyticsProvider);
  }

  /**
   * Builds the view model from ready objects with no providers involved, for a caller that already
   * holds every dependency. get also routes through here, so both paths construct the view model
   * identically.
   */
  public static HomeViewModel newInstance(IBAnalyticsManagerInterface ibami, AppNavigator navigator,
      GetHomeInformationUseCase ghiuc, CheckUserIsLoggedUseCase cuiluc, GetUserInfoUseCase guiuc,
      GetDestinationsUseCase gduc, GetNextFlightUseCase gnfuc, GetSpecialFlightUseCase gsfuc,
      GetRecommendedDestinationsUseCase grduc, RemoteConfiguration configuration,
      GetBoardingPassInfoUseCase gbpiuc, BoardingPassFlowConnector connector, ValidationUtils utils,
      GetUserLocaleUseCase guluc, GetCustomerIdCalbedexMePreferenceUseCase gcismpuc,
      ShouldShowTrackingAlertUseCase sstauc, SetTrackingPreferenceUseCase stpuc,
      SetTrackingShownPreferenceUseCase stspuc, IsEuropeanOrUKCountryUseCase ieoukcuc,
      GetUserIberiaRoleUseCase guiruc, IberiaNotificationManager manager, GetSurveyUrlUseCase gsuuc,
      IberiaPassTimer timer, ShouldShowIberiaPassSurveyUseCase ssipsuc,
      SetCompletedTimeSurveyUseCase sctsuc, HomeAnalytics analytics) {
    // No checks or defaults are applied. Each argument reaches the HomeViewModel constructor
    // unchanged and in the same position, so a null given here arrives in the view model as is.
    return new HomeViewModel(ibami, navigator, ghiuc, cuiluc, guiuc, gduc, gnfuc, gsfuc, grduc, configuration, gbpiuc, connector, utils, guluc, gcismpuc, sstauc, stpuc, stspuc, ieoukcuc, guiruc, manager, gsuuc, timer, ssipsuc, sctsuc, analytics);
  }
}
