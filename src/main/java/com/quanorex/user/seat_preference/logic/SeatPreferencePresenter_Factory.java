/*
 * Builds SeatPreferencePresenter instances for Dagger from six dependencies: user state, the seat
 * view-model builder, the user manager, user storage, localization and analytics. Each dependency
 * sits behind its own provider captured by create(). get() resolves all six in that order and
 * passes them by position to newInstance(), which calls the presenter constructor. newInstance()
 * can also be used directly with objects that are already resolved.
 */
package com.quanorex.user.seat_preference.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.seat_preference.logic.viewModels.SeatPreferenceViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatPreferencePresenter_Factory implements Factory<SeatPreferencePresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<SeatPreferenceViewModelBuilder> seatPreferenceViewModelBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private SeatPreferencePresenter_Factory(Provider<UserState> userStateProvider,
      Provider<SeatPreferenceViewModelBuilder> seatPreferenceViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.seatPreferenceViewModelBuilderProvider = seatPreferenceViewModelBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Every call resolves all six providers and builds a new presenter. If a provider throws, no
   * presenter is built and the providers after it are not called.
   */
  @Override
  public SeatPreferencePresenter get() {
    return newInstance(userStateProvider.get(), seatPreferenceViewModelBuilderProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so dependencies are looked up only when
   * get() runs, not when the factory is created.
   */
  public static SeatPreferencePresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<SeatPreferenceViewModelBuilder> seatPreferenceViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new SeatPreferencePresenter_Factory(userStateProvider, seatPreferenceViewModelBuilderProvider, userManagerProvider, userStorageServiceProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order get() supplies them and forwards them
   * unchanged to the presenter constructor, with no checks of its own.
   */
  public static SeatPreferencePresenter newInstance(UserState userState,
      SeatPreferenceViewModelBuilder seatPreferenceViewModelBuilder, UserManager userManager,
      UserStorageService userStorageService, LocalizationUtils localizationUtils,
      IBAnalyticsManager iBAnalyticsManager) {
    return new SeatPreferencePresenter(userState, seatPreferenceViewModelBuilder, userManager, userStorageService, localizationUtils, iBAnalyticsManager);
  }
}
