/*
 * Builds CheckinConfirmationPresenter instances for Dagger from seven dependency providers.
 * create() wraps the providers in a factory. Each get() call then asks every provider for a value,
 * in field declaration order, and hands the values to newInstance(), which calls the presenter
 * constructor directly. The factory keeps no state beyond the providers, so whether two presenters
 * share a CheckinState or CheckinManager depends only on how those providers are bound.
 */
package com.quanorex.checkin.checkinConfirmation;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinConfirmationPresenter_Factory implements Factory<CheckinConfirmationPresenter> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get() runs.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider;

  private final Provider<RemoteConfigurationService> remoteConfigurationServiceProvider;

  /**
   * Private, so create() is the only way to obtain a factory. It just stores the seven providers
   * and calls none of them.
   */
  private CheckinConfirmationPresenter_Factory(
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.surveyUrlUseCaseProvider = surveyUrlUseCaseProvider;
    this.remoteConfigurationServiceProvider = remoteConfigurationServiceProvider;
  }

  @Override
  public CheckinConfirmationPresenter get() {
    // Each call builds a new presenter and resolves all seven providers again. Arguments are
    // evaluated left to right, so if a provider throws, the later providers are never asked and no
    // presenter is returned.
    return newInstance(
        checkinStateProvider.get(),
        checkinManagerProvider.get(),
        localizationUtilsProvider.get(),
        userStorageServiceProvider.get(),
        iBAnalyticsManagerProvider.get(),
        surveyUrlUseCaseProvider.get(),
        remoteConfigurationServiceProvider.get());
  }

  public static CheckinConfirmationPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    return new CheckinConfirmationPresenter_Factory(
        checkinStateProvider,
        checkinManagerProvider,
        localizationUtilsProvider,
        userStorageServiceProvider,
        iBAnalyticsManagerProvider,
        surveyUrlUseCaseProvider,
        remoteConfigurationServiceProvider);
  }

  /**
   * Static, so a caller that already holds the seven dependencies can build a presenter without
   * going through any provider.
   */
  public static CheckinConfirmationPresenter newInstance(
      CheckinState checkinState,
      CheckinManager checkinManager,
      LocalizationUtils localizationUtils,
      UserStorageService userStorageService,
      IBAnalyticsManager iBAnalyticsManager,
      GetSurveyUrlUseCase surveyUrlUseCase,
      RemoteConfigurationService remoteConfigurationService) {
    // Arguments are positional and must follow the presenter constructor's parameter order. Adding
    // a dependency means adding a field, a constructor parameter, a create() parameter, a get()
    // argument and a parameter here.
    return new CheckinConfirmationPresenter(
        checkinState,
        checkinManager,
        localizationUtils,
        userStorageService,
        iBAnalyticsManager,
        surveyUrlUseCase,
        remoteConfigurationService);
  }
}
