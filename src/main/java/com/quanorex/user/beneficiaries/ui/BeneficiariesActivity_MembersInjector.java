/*
 * Fills the injectable fields of a BeneficiariesActivity from four providers held for the
 * injector's lifetime. injectMembers first sets the three fields declared on the base activity
 * through BaseActivity_MembersInjector: user storage, cache and push notification count helper. It
 * then sets the activity's own presenter. The providers are only stored by the constructor and
 * create; nothing is read from them until injectMembers runs.
 */
package com.quanorex.user.beneficiaries.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.beneficiaries.logic.BeneficiariesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeneficiariesActivity_MembersInjector implements MembersInjector<BeneficiariesActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<BeneficiariesPresenter> presenterProvider;

  public BeneficiariesActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BeneficiariesPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeneficiariesActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BeneficiariesPresenter> presenterProvider) {
    return new BeneficiariesActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  /**
   * Every call reads each provider once, so a second injection into the same activity replaces all
   * four fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(BeneficiariesActivity instance) {
    // The base-class fields are set before the presenter, so all four are in place once the method
    // returns.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field has to be reachable from this package; being
   * static, this method can be called without an injector instance.
   */
  public static void injectPresenter(BeneficiariesActivity instance,
      BeneficiariesPresenter presenter) {
    instance.presenter = presenter;
  }
}
