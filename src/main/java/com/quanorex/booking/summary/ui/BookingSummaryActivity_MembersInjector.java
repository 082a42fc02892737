/*
 * Supplies a booking summary activity with its dependencies: three values owned by the shared base
 * activity, and a summary presenter. Providers are captured at construction or through create.
 * injectMembers then resolves each one and assigns the result, so each activity instance gets
 * whatever its providers return at that moment.
 */
package com.quanorex.booking.summary.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link BookingSummaryActivity}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingSummaryActivity_MembersInjector implements MembersInjector<BookingSummaryActivity> {
  // Only providers are kept; values are fetched on each injection, not once for the injector.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<BaseSummaryPresenter> presenterProvider;

  public BookingSummaryActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BaseSummaryPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingSummaryActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<BaseSummaryPresenter> presenterProvider) {
    return new BookingSummaryActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  // Base-activity fields are assigned first, through the base injector's static setters, then the
  // presenter, with one provider call for each.
  @Override
  public void injectMembers(BookingSummaryActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly, so the activity's presenter field must stay accessible from this
  // package. The field's type is the base presenter type, so any subtype the provider supplies
  // fits.
  public static void injectPresenter(BookingSummaryActivity instance,
      BaseSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
