/*
 * Supplies a SpecialMealsPickerPresenter from CheckinModule.provideSpecialMealsPickerPresenter.
 * get() resolves the four stored providers at call time and hands the values, in a fixed order, to
 * the static helper. The helper calls the module and throws NullPointerException if the module
 * returns null. Nothing is cached, so each get() yields whatever the module builds on that call.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealsPickerPresenter;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvideSpecialMealsPickerPresenterFactory implements Factory<SpecialMealsPickerPresenter> {
  /**
   * The same CheckinModule instance serves every presenter this factory produces.
   */
  private final CheckinModule module;

  private final Provider<CheckinState> stateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Only keeps references. Lookups through the providers are deferred to get(), so constructing
   * the factory has no side effects on the dependencies.
   */
  public CheckinModule_ProvideSpecialMealsPickerPresenterFactory(CheckinModule module,
      Provider<CheckinState> stateProvider, Provider<UserManager> userManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.userManagerProvider = userManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public SpecialMealsPickerPresenter get() {
    // The order is state, user manager, localization utilities, then analytics manager, matching
    // the helper's parameters.
    return provideSpecialMealsPickerPresenter(module, stateProvider.get(), userManagerProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static CheckinModule_ProvideSpecialMealsPickerPresenterFactory create(
      CheckinModule module, Provider<CheckinState> stateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new CheckinModule_ProvideSpecialMealsPickerPresenterFactory(module, stateProvider, userManagerProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  public static SpecialMealsPickerPresenter provideSpecialMealsPickerPresenter(CheckinModule instance,
      CheckinState state, UserManager userManager, LocalizationUtils localizationUtils,
      IBAnalyticsManager analyticsManager) {
    // Passes a non-null module result through unchanged and turns a null one into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSpecialMealsPickerPresenter(state, userManager, localizationUtils, analyticsManager));
  }
}
