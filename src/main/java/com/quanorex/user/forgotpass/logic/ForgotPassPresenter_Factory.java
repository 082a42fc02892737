/*
 * Builds ForgotPassPresenter objects for Dagger from four providers: localization utils, the user
 * manager, identity form validator utils and the analytics manager. create wraps the providers in
 * a factory. get reads each provider once, in constructor order, and passes the values to
 * newInstance, which calls the presenter constructor. newInstance can also be called with ready
 * values, which bypasses the providers.
 */
package com.quanorex.user.forgotpass.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgotPassPresenter_Factory implements Factory<ForgotPassPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so instances come only from create; no provider is read until get runs.
   */
  private ForgotPassPresenter_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public ForgotPassPresenter get() {
    // Every call reads all four providers and builds a new presenter, so the factory itself holds
    // no presenter between calls.
    return newInstance(localizationUtilsProvider.get(), userManagerProvider.get(), identityFormValidatorUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static ForgotPassPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new ForgotPassPresenter_Factory(localizationUtilsProvider, userManagerProvider, identityFormValidatorUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * The last parameter has the same name as its type, so in the body below that name refers to the
   * parameter. The values reach the constructor in this order, which must match
   * ForgotPassPresenter's parameters.
   */
  public static ForgotPassPresenter newInstance(LocalizationUtils localizationUtils,
      UserManager userManager, IdentityFormValidatorUtils identityFormValidatorUtils,
      IBAnalyticsManager IBAnalyticsManager) {
    return new ForgotPassPresenter(localizationUtils, userManager, identityFormValidatorUtils, IBAnalyticsManager);
  }
}
