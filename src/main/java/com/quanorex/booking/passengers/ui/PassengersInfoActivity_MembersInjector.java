/*
 * Fills a passengers-screen activity's dependencies from four providers: three fields that belong
 * to the shared base activity, and the screen's own presenter. A caller builds the injector once,
 * with create or the constructor, which keeps the providers. It then calls injectMembers on each
 * activity instance. Every call asks each provider for a value again, so what the activity
 * receives depends on how each provider is bound.
 */
package com.quanorex.booking.passengers.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.booking.passengers.logic.PassengersInfoPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link PassengersInfoActivity}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassengersInfoActivity_MembersInjector implements MembersInjector<PassengersInfoActivity> {
  // Providers are held, not their values, so nothing is resolved until injectMembers runs.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<PassengersInfoPresenter> presenterProvider;

  public PassengersInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<PassengersInfoPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  // Static entry point that does the same as the constructor and returns the injector under its
  // interface type.
  public static MembersInjector<PassengersInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<PassengersInfoPresenter> presenterProvider) {
    return new PassengersInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  // Resolves the three base-activity values and assigns them through the base injector's static
  // setters, then assigns the presenter. Each invocation makes one provider call for each value.
  @Override
  public void injectMembers(PassengersInfoActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly, so the activity's presenter field must stay non-private and the
  // activity must remain in this package.
  public static void injectPresenter(PassengersInfoActivity instance,
      PassengersInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
