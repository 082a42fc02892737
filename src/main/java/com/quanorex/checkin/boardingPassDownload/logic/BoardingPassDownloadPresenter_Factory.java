/*
 * Builds BoardingPassDownloadPresenter instances for Dagger by holding one Provider for each
 * constructor dependency. These cover the check-in and user managers, the user and file storage
 * services, the boarding pass state, the localization and file helpers, the view model builder and
 * the analytics manager. create only stores the providers, and each get resolves all of them and
 * hands the results to newInstance. newInstance is the one place that calls the presenter
 * constructor, so both paths stay in step when that signature changes.
 */
package com.quanorex.checkin.boardingPassDownload.logic;

import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModelBuilder;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.FileStorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingPassDownloadPresenter_Factory implements Factory<BoardingPassDownloadPresenter> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get is
   * called.
   */
  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<SuitableForBoardingPassState> suitableForBoardingPassStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileStorageService> fileStorageServiceProvider;

  private final Provider<BoardingPassDownloadViewModelBuilder> boardingPassDownloadViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Each provider is kept as given with no null check, so a null one fails only later, inside get.
   */
  public BoardingPassDownloadPresenter_Factory(Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<SuitableForBoardingPassState> suitableForBoardingPassStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassDownloadViewModelBuilder> boardingPassDownloadViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.checkinManagerProvider = checkinManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.suitableForBoardingPassStateProvider = suitableForBoardingPassStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileStorageServiceProvider = fileStorageServiceProvider;
    this.boardingPassDownloadViewModelBuilderProvider = boardingPassDownloadViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public BoardingPassDownloadPresenter get() {
    // Each call asks every provider anew, in argument order from left to right; whether that
    // yields fresh or shared dependencies depends on the scope behind each provider, not on this
    // factory.
    return newInstance(checkinManagerProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), suitableForBoardingPassStateProvider.get(), localizationUtilsProvider.get(), fileUtilsProvider.get(), fileStorageServiceProvider.get(), boardingPassDownloadViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point for wiring code that only wraps the nine providers and resolves none of
   * them, so it is cheap to call while the graph is being built.
   */
  public static BoardingPassDownloadPresenter_Factory create(
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<SuitableForBoardingPassState> suitableForBoardingPassStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassDownloadViewModelBuilder> boardingPassDownloadViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new BoardingPassDownloadPresenter_Factory(checkinManagerProvider, userManagerProvider, userStorageServiceProvider, suitableForBoardingPassStateProvider, localizationUtilsProvider, fileUtilsProvider, fileStorageServiceProvider, boardingPassDownloadViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so a presenter can be built without providers; the
   * parameters are passed through unchanged in the same order as the presenter constructor.
   */
  public static BoardingPassDownloadPresenter newInstance(CheckinManager checkinManager,
      UserManager userManager, UserStorageService userStorageService,
      SuitableForBoardingPassState suitableForBoardingPassState,
      LocalizationUtils localizationUtils, FileUtils fileUtils, FileStorageService fileStorageService,
      BoardingPassDownloadViewModelBuilder boardingPassDownloadViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    // The presenter receives each dependency exactly as passed, with no wrapping or defaults added
    // here.
    return new BoardingPassDownloadPresenter(checkinManager, userManager, userStorageService, suitableForBoardingPassState, localizationUtils, fileUtils, fileStorageService, boardingPassDownloadViewModelBuilder, iBAnalyticsManager);
  }
}
