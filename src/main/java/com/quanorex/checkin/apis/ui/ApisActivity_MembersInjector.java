/*
 * Fills the injectable fields of an ApisActivity. injectMembers takes one value from each of five
 * providers: three go into base-activity fields through BaseActivity_MembersInjector, and two go
 * into this activity's presenter fields. The static inject methods each set one field directly, so
 * they can also be called on their own.
 */
package com.quanorex.checkin.apis.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.checkin.apis.logic.ApisPresenter;
import com.quanorex.checkin.apis.logic.GenderOnlyPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApisActivity_MembersInjector implements MembersInjector<ApisActivity> {
  /**
   * One provider per injected field, kept until injectMembers runs; nothing is fetched at
   * construction.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<ApisPresenter> apisPresenterProvider;

  private final Provider<GenderOnlyPresenter> genderOnlyPresenterProvider;

  public ApisActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<ApisPresenter> apisPresenterProvider,
      Provider<GenderOnlyPresenter> genderOnlyPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.apisPresenterProvider = apisPresenterProvider;
    this.genderOnlyPresenterProvider = genderOnlyPresenterProvider;
  }

  public static MembersInjector<ApisActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<ApisPresenter> apisPresenterProvider,
      Provider<GenderOnlyPresenter> genderOnlyPresenterProvider) {
    return new ApisActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, apisPresenterProvider, genderOnlyPresenterProvider);
  }

  @Override
  public void injectMembers(ApisActivity instance) {
    // Base-class fields are set before the activity's own. Every provider is queried on each call,
    // so both presenters are obtained even though the activity attaches only one.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectApisPresenter(instance, apisPresenterProvider.get());
    injectGenderOnlyPresenter(instance, genderOnlyPresenterProvider.get());
  }

  /**
   * Assigns the field directly; this compiles only because ApisActivity leaves its presenter
   * fields non-private and both classes share a package.
   */
  public static void injectApisPresenter(ApisActivity instance, ApisPresenter apisPresenter) {
    instance.apisPresenter = apisPresenter;
  }

  public static void injectGenderOnlyPresenter(ApisActivity instance,
      GenderOnlyPresenter genderOnlyPresenter) {
    instance.genderOnlyPresenter = genderOnlyPresenter;
  }
}
