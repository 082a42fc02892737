/*
 * Builds SpecialMealsPickerPresenter objects for Dagger from four providers: ancillary state, the
 * user manager, localization and analytics. The factory keeps the providers unresolved until
 * get(), which asks each one for a value and passes the values in order to newInstance, where the
 * presenter is constructed. newInstance can also be called directly with ready instances.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.presenter;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialMealsPickerPresenter_Factory implements Factory<SpecialMealsPickerPresenter> {
  private final Provider<SuitableForAncillariesState> hasAncillariesStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public SpecialMealsPickerPresenter_Factory(
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.hasAncillariesStateProvider = hasAncillariesStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public SpecialMealsPickerPresenter get() {
    // Each call does one lookup per provider, left to right, so a second get() produces a second
    // presenter with freshly requested dependencies.
    return newInstance(hasAncillariesStateProvider.get(), userManagerProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static SpecialMealsPickerPresenter_Factory create(
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new SpecialMealsPickerPresenter_Factory(hasAncillariesStateProvider, userManagerProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  public static SpecialMealsPickerPresenter newInstance(
      SuitableForAncillariesState hasAncillariesState, UserManager userManager,
      LocalizationUtils localizationUtils, IBAnalyticsManager IBAnalyticsManager) {
    // Here IBAnalyticsManager names the parameter rather than the type, so the analytics instance
    // is forwarded as the fourth argument.
    return new SpecialMealsPickerPresenter(hasAncillariesState, userManager, localizationUtils, IBAnalyticsManager);
  }
}
