/*
 * Fills a MoreActivity's dependencies for Dagger. injectMembers first sets the three fields
 * declared on the base activity through BaseActivity_MembersInjector, then sets the four
 * MoreActivity fields through the static setters here. Each dependency is drawn from its own
 * provider at injection time, so the instance receives whatever that provider yields at that
 * moment. The static setters assign fields directly, so those fields must be reachable from this
 * package.
 */
package com.quanorex.common.more.ui;

import com.quanorex.android.common.navigation.AppNavigator;
import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.android.common.utils.EncodingUtils;
import com.quanorex.common.more.logic.MorePresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreActivity_MembersInjector implements MembersInjector<MoreActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<MorePresenter> presenterProvider;

  /**
   * Feeds MoreActivity's own userStorageService field. This is separate from the base activity's
   * field, which is filled from userStorageServiceProvider, and the two providers are asked
   * separately.
   */
  private final Provider<UserStorageService> userStorageServiceProvider2;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<AppNavigator> navigatorProvider;

  public MoreActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<MorePresenter> presenterProvider,
      Provider<UserStorageService> userStorageServiceProvider2,
      Provider<EncodingUtils> encodingUtilsProvider, Provider<AppNavigator> navigatorProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
    this.userStorageServiceProvider2 = userStorageServiceProvider2;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Providers must arrive in the constructor's order. The two UserStorageService providers share a
   * type, so swapping them would still compile but would cross the wiring.
   */
  public static MembersInjector<MoreActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<MorePresenter> presenterProvider,
      Provider<UserStorageService> userStorageServiceProvider2,
      Provider<EncodingUtils> encodingUtilsProvider, Provider<AppNavigator> navigatorProvider) {
    return new MoreActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider, userStorageServiceProvider2, encodingUtilsProvider, navigatorProvider);
  }

  /**
   * Base-class fields are set before subclass fields, and every provider get() happens here. If
   * one provider throws, the activity is left with only the fields set before it.
   */
  @Override
  public void injectMembers(MoreActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserStorageService(instance, userStorageServiceProvider2.get());
    injectEncodingUtils(instance, encodingUtilsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each setter writes the field with no null check, so passing null simply clears that field.
   */
  public static void injectPresenter(MoreActivity instance, MorePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserStorageService(MoreActivity instance,
      UserStorageService userStorageService) {
    instance.userStorageService = userStorageService;
  }

  public static void injectEncodingUtils(MoreActivity instance, EncodingUtils encodingUtils) {
    instance.encodingUtils = encodingUtils;
  }

  public static void injectNavigator(MoreActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
