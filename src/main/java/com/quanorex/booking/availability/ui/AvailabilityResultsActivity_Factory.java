/*
 * Builds a fully injected AvailabilityResultsActivity for Dagger. get() first constructs the
 * activity with its no-argument constructor, then sets fields in two stages. The three
 * BaseActivity members go through BaseActivity_MembersInjector, then the presenter and
 * localization helper go through AvailabilityResultsActivity_MembersInjector. The five providers
 * are stored at construction and read only inside get(), once each per call.
 */
package com.quanorex.booking.availability.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.availability.logic.AvailabilityResultsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityResultsActivity_Factory implements Factory<AvailabilityResultsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<AvailabilityResultsPresenter> presenterProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public AvailabilityResultsActivity_Factory(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AvailabilityResultsPresenter> presenterProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public AvailabilityResultsActivity get() {
    // The activity starts without its dependencies, so its injected fields stay unset until the
    // calls below have run. Returning before them would hand out an activity lacking its presenter
    // and helpers.
    AvailabilityResultsActivity instance = newInstance();
    // Base-class fields are filled before the subclass ones, the same order used by
    // AvailabilityResultsActivity_MembersInjector.injectMembers.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    AvailabilityResultsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    AvailabilityResultsActivity_MembersInjector.injectLocalizationUtils(instance, localizationUtilsProvider.get());
    return instance;
  }

  public static AvailabilityResultsActivity_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AvailabilityResultsPresenter> presenterProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    // Only stores the providers; nothing is read until get() runs.
    return new AvailabilityResultsActivity_Factory(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider, localizationUtilsProvider);
  }

  /**
   * Creates the activity without dependencies, so callers must inject members afterwards, as get()
   * does.
   */
  public static AvailabilityResultsActivity newInstance() {
    return new AvailabilityResultsActivity();
  }
}
