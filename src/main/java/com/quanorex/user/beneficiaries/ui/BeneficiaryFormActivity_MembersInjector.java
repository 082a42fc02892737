/*
 * Fills the injectable fields of a BeneficiaryFormActivity from four providers kept for the
 * injector's lifetime. injectMembers sets the three base-activity fields through
 * BaseActivity_MembersInjector and then sets the form's own BeneficiaryFormPresenter. Construction
 * only stores the providers, and nothing is read from them until injection.
 */
package com.quanorex.user.beneficiaries.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.beneficiaries.logic.BeneficiaryFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeneficiaryFormActivity_MembersInjector implements MembersInjector<BeneficiaryFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<BeneficiaryFormPresenter> presenterProvider;

  public BeneficiaryFormActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BeneficiaryFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeneficiaryFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BeneficiaryFormPresenter> presenterProvider) {
    return new BeneficiaryFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  /**
   * Each call asks every provider for a value once, so injecting the same activity again
   * overwrites all four fields.
   */
  @Override
  public void injectMembers(BeneficiaryFormActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    // Runs last, after the user storage, cache and push-count helper from the base activity are
    // set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter field must be visible within this package;
   * because the method is static, it works without an injector object.
   */
  public static void injectPresenter(BeneficiaryFormActivity instance,
      BeneficiaryFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
