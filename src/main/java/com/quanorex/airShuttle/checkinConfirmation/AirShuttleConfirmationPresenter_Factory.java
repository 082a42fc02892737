/*
 * Supplies AirShuttleConfirmationPresenter instances to Dagger by pulling one value from each of
 * nine injected providers and handing them, in a fixed order, to the presenter's constructor.
 * create wraps the providers in a factory, get resolves them at call time, and newInstance does
 * the actual construction, so it can also be called with ready objects. The factory holds only the
 * providers and keeps no presenter. It adds no checks, so whatever each provider yields, including
 * null, reaches the presenter as is.
 */
package com.quanorex.airShuttle.checkinConfirmation;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleConfirmationPresenter_Factory
    implements Factory<AirShuttleConfirmationPresenter> {
  /**
   * Providers are stored, not resolved, so each dependency is looked up only when get runs and
   * never while the factory is built.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider;

  private final Provider<RemoteConfigurationService> remoteConfigurationServiceProvider;

  /**
   * Private, so instances are made only through create, which passes the nine providers in the
   * same order they are stored here.
   */
  private AirShuttleConfirmationPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.surveyUrlUseCaseProvider = surveyUrlUseCaseProvider;
    this.remoteConfigurationServiceProvider = remoteConfigurationServiceProvider;
  }

  @Override
  public AirShuttleConfirmationPresenter get() {
    // Each call asks every provider for a value and builds a new presenter, so two calls give two
    // presenters unless the providers themselves return shared objects. The argument order must
    // follow newInstance's parameter list.
    return newInstance(
        airShuttleStateProvider.get(),
        airShuttleNavigatorProvider.get(),
        checkinManagerProvider.get(),
        commonsManagerProvider.get(),
        userStorageServiceProvider.get(),
        localizationUtilsProvider.get(),
        iBAnalyticsManagerProvider.get(),
        surveyUrlUseCaseProvider.get(),
        remoteConfigurationServiceProvider.get());
  }

  /**
   * Static entry point that wires the providers into a factory. It only stores them and resolves
   * nothing, so it can run before any dependency is available.
   */
  public static AirShuttleConfirmationPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    return new AirShuttleConfirmationPresenter_Factory(
        airShuttleStateProvider,
        airShuttleNavigatorProvider,
        checkinManagerProvider,
        commonsManagerProvider,
        userStorageServiceProvider,
        localizationUtilsProvider,
        iBAnalyticsManagerProvider,
        surveyUrlUseCaseProvider,
        remoteConfigurationServiceProvider);
  }

  /**
   * Constructs the presenter directly from resolved dependencies, in the constructor's parameter
   * order. Because it is public and static, callers can also use it without any providers.
   */
  public static AirShuttleConfirmationPresenter newInstance(
      AirShuttleState airShuttleState,
      AirShuttleNavigator airShuttleNavigator,
      CheckinManager checkinManager,
      CommonsManager commonsManager,
      UserStorageService userStorageService,
      LocalizationUtils localizationUtils,
      IBAnalyticsManager IBAnalyticsManager,
      GetSurveyUrlUseCase surveyUrlUseCase,
      RemoteConfigurationService remoteConfigurationService) {
    return new AirShuttleConfirmationPresenter(
        airShuttleState,
        airShuttleNavigator,
        checkinManager,
        commonsManager,
        userStorageService,
        localizationUtils,
        IBAnalyticsManager,
        surveyUrlUseCase,
        remoteConfigurationService);
  }
}
