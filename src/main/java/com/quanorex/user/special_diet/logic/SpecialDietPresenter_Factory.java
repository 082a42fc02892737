/*
 * Builds SpecialDietPresenter instances for Dagger by taking one value from each of seven
 * providers and passing them, in a fixed order, to the presenter's constructor. The constructor is
 * private, so create is the only way to get a factory. Each later call to get asks every provider
 * again and returns a newly constructed presenter. The static newInstance holds the single
 * constructor call, so get and any caller that already holds the seven dependencies build
 * presenters the same way.
 */
package com.quanorex.user.special_diet.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.special_diet.logic.viewModels.SpecialDietViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpecialDietPresenter_Factory implements Factory<SpecialDietPresenter> {
  /**
   * The factory holds providers rather than their values, so nothing is resolved until get runs.
   * The seven fields are set once in the constructor and never reassigned.
   */
  private final Provider<UserState> userStateProvider;

  private final Provider<SpecialDietViewModelBuilder> fligthPreferencesViewModelBuilderProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private SpecialDietPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<SpecialDietViewModelBuilder> fligthPreferencesViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.fligthPreferencesViewModelBuilderProvider = fligthPreferencesViewModelBuilderProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public SpecialDietPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If any
    // provider throws, no presenter is built and the exception propagates out of get.
    return newInstance(userStateProvider.get(), fligthPreferencesViewModelBuilderProvider.get(), commonsManagerProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static SpecialDietPresenter_Factory create(
      Provider<UserState> userStateProvider,
      Provider<SpecialDietViewModelBuilder> fligthPreferencesViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new SpecialDietPresenter_Factory(userStateProvider, fligthPreferencesViewModelBuilderProvider, commonsManagerProvider, userManagerProvider, userStorageServiceProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Argument order mirrors the SpecialDietPresenter constructor. All seven parameter types differ,
   * so reordering that constructor shows up here as a compile error rather than a silent swap.
   */
  public static SpecialDietPresenter newInstance(UserState userState,
      SpecialDietViewModelBuilder fligthPreferencesViewModelBuilder,
      CommonsManager commonsManager, UserManager userManager,
      UserStorageService userStorageService, LocalizationUtils localizationUtils,
      IBAnalyticsManager IBAnalyticsManager) {
    return new SpecialDietPresenter(userState, fligthPreferencesViewModelBuilder, commonsManager, userManager, userStorageService, localizationUtils, IBAnalyticsManager);
  }
}
