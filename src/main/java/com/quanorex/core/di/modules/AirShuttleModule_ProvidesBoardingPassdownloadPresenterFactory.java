/*
 * Produces a BoardingPassDownloadPresenter for the air shuttle flow by forwarding twelve
 * dependencies to AirShuttleModule.providesBoardingPassdownloadPresenter. The constructor stores
 * the module and one provider per dependency; get resolves all twelve providers in a fixed order
 * and passes the values to the static helper, which calls the module and rejects a null result.
 * Nothing is resolved until get runs, so building the factory through create or the constructor
 * only stores references.
 */
package com.quanorex.core.di.modules;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.android.common.utils.EncodingUtils;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.boardingPassDownload.logic.BoardingPassDownloadPresenter;
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModelBuilder;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.FileStorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirShuttleModule_ProvidesBoardingPassdownloadPresenterFactory implements Factory<BoardingPassDownloadPresenter> {
  /**
   * Module whose method builds the presenter; held as a plain reference because it is supplied
   * once when the factory is made.
   */
  private final AirShuttleModule module;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * The same AirShuttleState type also feeds the dangerous items factories in this package;
   * whether they all see one state object depends on how that provider is scoped.
   */
  private final Provider<AirShuttleState> stateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileStorageService> fileStorageServiceProvider;

  private final Provider<BoardingPassDownloadViewModelBuilder> boardingPassDownloadViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  /**
   * Stores the module and the twelve providers as given, without calling any of them or checking
   * them for null.
   */
  public AirShuttleModule_ProvidesBoardingPassdownloadPresenterFactory(AirShuttleModule module,
      Provider<CheckinManager> checkinManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<TripsManager> tripsManagerProvider, Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<AirShuttleState> stateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassDownloadViewModelBuilder> boardingPassDownloadViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    this.module = module;
    this.checkinManagerProvider = checkinManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.stateProvider = stateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileStorageServiceProvider = fileStorageServiceProvider;
    this.boardingPassDownloadViewModelBuilderProvider = boardingPassDownloadViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
  }

  @Override
  public BoardingPassDownloadPresenter get() {
    // Arguments are evaluated left to right, so the check-in manager's provider runs first and the
    // encoding utils' provider last; if any provider throws, the module method is never called.
    // Each get resolves every dependency again, so unscoped providers hand the module new objects
    // on each call.
    return providesBoardingPassdownloadPresenter(module, checkinManagerProvider.get(), userManagerProvider.get(), tripsManagerProvider.get(), commonsManagerProvider.get(), userStorageServiceProvider.get(), stateProvider.get(), localizationUtilsProvider.get(), fileUtilsProvider.get(), fileStorageServiceProvider.get(), boardingPassDownloadViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get(), encodingUtilsProvider.get());
  }

  /**
   * Equivalent to the constructor; it takes the same module and twelve providers in the same order
   * and resolves nothing.
   */
  public static AirShuttleModule_ProvidesBoardingPassdownloadPresenterFactory create(
      AirShuttleModule module, Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<AirShuttleState> stateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<BoardingPassDownloadViewModelBuilder> boardingPassDownloadViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    return new AirShuttleModule_ProvidesBoardingPassdownloadPresenterFactory(module, checkinManagerProvider, userManagerProvider, tripsManagerProvider, commonsManagerProvider, userStorageServiceProvider, stateProvider, localizationUtilsProvider, fileUtilsProvider, fileStorageServiceProvider, boardingPassDownloadViewModelBuilderProvider, iBAnalyticsManagerProvider, encodingUtilsProvider);
  }

  /**
   * Callable directly with already resolved dependencies, bypassing the providers entirely.
   */
  public static BoardingPassDownloadPresenter providesBoardingPassdownloadPresenter(
      AirShuttleModule instance, CheckinManager checkinManager, UserManager userManager,
      TripsManager tripsManager, CommonsManager commonsManager,
      UserStorageService userStorageService, AirShuttleState state,
      LocalizationUtils localizationUtils, FileUtils fileUtils,
      FileStorageService fileStorageService,
      BoardingPassDownloadViewModelBuilder boardingPassDownloadViewModelBuilder,
      IBAnalyticsManager IBAnalyticsManager, EncodingUtils encodingUtils) {
    // The twelve values are forwarded in the order received, and checkNotNullFromProvides throws
    // if the module returns null, so this binding never hands out a missing presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesBoardingPassdownloadPresenter(checkinManager, userManager, tripsManager, commonsManager, userStorageService, state, localizationUtils, fileUtils, fileStorageService, boardingPassDownloadViewModelBuilder, IBAnalyticsManager, encodingUtils));
  }
}
