/*
 * Fills the injectable fields of an already created AvailabilityResultsActivity. injectMembers()
 * reads each of five providers once and writes the values in a fixed order. User storage, cache
 * and push-count helper go through BaseActivity_MembersInjector, then the presenter and
 * localization helper are assigned here. AvailabilityResultsActivity_Factory also calls the two
 * static setters, so both paths write the same fields.
 */
package com.quanorex.booking.availability.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.availability.logic.AvailabilityResultsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilityResultsActivity_MembersInjector implements MembersInjector<AvailabilityResultsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<AvailabilityResultsPresenter> presenterProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public AvailabilityResultsActivity_MembersInjector(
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

  /**
   * Returns the injector behind the MembersInjector interface. The providers are kept, not read,
   * until injectMembers runs.
   */
  public static MembersInjector<AvailabilityResultsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AvailabilityResultsPresenter> presenterProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new AvailabilityResultsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider, localizationUtilsProvider);
  }

  @Override
  public void injectMembers(AvailabilityResultsActivity instance) {
    // Base-class members come first, so the subclass fields are always written after them. Calling
    // injectMembers again replaces all five values with whatever the providers return at that
    // time.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLocalizationUtils(instance, localizationUtilsProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. No null check is
   * made, so a null presenter is stored as is.
   */
  public static void injectPresenter(AvailabilityResultsActivity instance,
      AvailabilityResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter, for the localization helper.
   */
  public static void injectLocalizationUtils(AvailabilityResultsActivity instance,
      LocalizationUtils localizationUtils) {
    instance.localizationUtils = localizationUtils;
  }
}
