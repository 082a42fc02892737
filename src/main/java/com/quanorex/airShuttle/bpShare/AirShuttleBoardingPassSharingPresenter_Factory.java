/*
 * Builds AirShuttleBoardingPassSharingPresenter objects by constructor injection from eight
 * providers. They supply air shuttle state, localization helpers, an identity form validator, a
 * check-in manager, file and user storage services, a view-model factory and an analytics manager.
 * create stores the providers in a new factory. Each get() pulls one value from every provider and
 * passes them to newInstance, which calls the presenter's constructor. newInstance is static and
 * needs no factory, so presenters can also be built from plain values, and a new presenter is made
 * on every get() call.
 */
package com.quanorex.airShuttle.bpShare;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassSharingViewModelFactory;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.FileStorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleBoardingPassSharingPresenter_Factory implements Factory<AirShuttleBoardingPassSharingPresenter> {
  /**
   * Providers are stored unchanged and read only in get().
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<FileStorageService> fileStorageServiceProvider;

  private final Provider<BoardingPassSharingViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so create is the only way to build a factory; the field order here is the order in
   * which get() reads the providers.
   */
  private AirShuttleBoardingPassSharingPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassSharingViewModelFactory> viewModelFactoryProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.fileStorageServiceProvider = fileStorageServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public AirShuttleBoardingPassSharingPresenter get() {
    // Java evaluates arguments left to right, so the air shuttle state is fetched first and the
    // analytics manager last. If one get() throws, later providers are not called and no presenter
    // is built.
    return newInstance(airShuttleStateProvider.get(), localizationUtilsProvider.get(), identityFormValidatorUtilsProvider.get(), checkinManagerProvider.get(), fileStorageServiceProvider.get(), viewModelFactoryProvider.get(), userStorageServiceProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static AirShuttleBoardingPassSharingPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassSharingViewModelFactory> viewModelFactoryProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new AirShuttleBoardingPassSharingPresenter_Factory(airShuttleStateProvider, localizationUtilsProvider, identityFormValidatorUtilsProvider, checkinManagerProvider, fileStorageServiceProvider, viewModelFactoryProvider, userStorageServiceProvider, iBAnalyticsManagerProvider);
  }

  /**
   * The last parameter is named IBAnalyticsManager, the same as its type. Where an expression is
   * expected inside this method, that name refers to the parameter rather than the type.
   */
  public static AirShuttleBoardingPassSharingPresenter newInstance(AirShuttleState airShuttleState,
      LocalizationUtils localizationUtils, IdentityFormValidatorUtils identityFormValidatorUtils,
      CheckinManager checkinManager, FileStorageService fileStorageService,
      BoardingPassSharingViewModelFactory viewModelFactory, UserStorageService userStorageService,
      IBAnalyticsManager IBAnalyticsManager) {
    // Arguments are forwarded in the constructor's parameter order with no checks, so nulls reach
    // the presenter unchanged.
    return new AirShuttleBoardingPassSharingPresenter(airShuttleState, localizationUtils, identityFormValidatorUtils, checkinManager, fileStorageService, viewModelFactory, userStorageService, IBAnalyticsManager);
  }
}
