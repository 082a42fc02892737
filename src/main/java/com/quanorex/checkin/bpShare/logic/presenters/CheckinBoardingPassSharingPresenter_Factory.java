/*
 * Builds CheckinBoardingPassSharingPresenter instances for Dagger from eight providers, one per
 * constructor argument. create wraps the providers. get pulls one value from each provider on
 * every call and hands them to newInstance, which calls the constructor directly. Whether two
 * presenters share a dependency depends on how each provider is bound, not on this class.
 */
package com.quanorex.checkin.bpShare.logic.presenters;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassSharingViewModelFactory;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.FileStorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinBoardingPassSharingPresenter_Factory implements Factory<CheckinBoardingPassSharingPresenter> {
  /**
   * Each provider is kept for the factory's lifetime and queried again on every get call, never
   * cached here.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<FileStorageService> fileStorageServiceProvider;

  private final Provider<BoardingPassSharingViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  /**
   * Private, so instances come only from create. The providers are stored unchanged, with nothing
   * resolved yet.
   */
  private CheckinBoardingPassSharingPresenter_Factory(
      Provider<CheckinState> checkinStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassSharingViewModelFactory> viewModelFactoryProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.fileStorageServiceProvider = fileStorageServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  /**
   * Pulls from each provider in the constructor's argument order. Since newInstance always uses
   * new, each call yields a separate presenter even when the providers return shared objects.
   */
  @Override
  public CheckinBoardingPassSharingPresenter get() {
    return newInstance(
        checkinStateProvider.get(),
        localizationUtilsProvider.get(),
        identityFormValidatorUtilsProvider.get(),
        checkinManagerProvider.get(),
        fileStorageServiceProvider.get(),
        viewModelFactoryProvider.get(),
        userStorageServiceProvider.get(),
        ibAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them, so no
   * dependency is resolved until get runs.
   */
  public static CheckinBoardingPassSharingPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassSharingViewModelFactory> viewModelFactoryProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    return new CheckinBoardingPassSharingPresenter_Factory(
        checkinStateProvider,
        localizationUtilsProvider,
        identityFormValidatorUtilsProvider,
        checkinManagerProvider,
        fileStorageServiceProvider,
        viewModelFactoryProvider,
        userStorageServiceProvider,
        ibAnalyticsManagerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without touching any provider. The
   * checkin state comes first, then the seven services in the same order that get uses.
   */
  public static CheckinBoardingPassSharingPresenter newInstance(
      CheckinState checkinState, LocalizationUtils localizationUtils,
      IdentityFormValidatorUtils identityFormValidatorUtils, CheckinManager checkinManager,
      FileStorageService fileStorageService, BoardingPassSharingViewModelFactory viewModelFactory,
      UserStorageService userStorageService, IBAnalyticsManager ibAnalyticsManager) {
    return new CheckinBoardingPassSharingPresenter(checkinState, localizationUtils,
        identityFormValidatorUtils, checkinManager, fileStorageService, viewModelFactory,
        userStorageService, ibAnalyticsManager);
  }
}
