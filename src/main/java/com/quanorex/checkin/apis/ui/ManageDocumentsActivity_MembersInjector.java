/*
 * Sets the injectable fields of an already created ManageDocumentsActivity from four Dagger
 * providers. injectMembers asks each provider for a value on every call. It passes the user
 * storage, cache and push-count helper to the base-activity setters, then assigns the presenter
 * last. The injector keeps no values of its own, so whether repeated injections share instances
 * depends only on how the providers are scoped.
 */
package com.quanorex.checkin.apis.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.checkin.apis.logic.ManageDocumentsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageDocumentsActivity_MembersInjector implements MembersInjector<ManageDocumentsActivity> {
  // Providers are held instead of values so that dependencies are fetched when an activity is
  // injected, not when the injector is built.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<ManageDocumentsPresenter> manageDocumentsPresenterProvider;

  public ManageDocumentsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<ManageDocumentsPresenter> manageDocumentsPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.manageDocumentsPresenterProvider = manageDocumentsPresenterProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface, so callers need
  // not name this class.
  public static MembersInjector<ManageDocumentsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<ManageDocumentsPresenter> manageDocumentsPresenterProvider) {
    return new ManageDocumentsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, manageDocumentsPresenterProvider);
  }

  @Override
  public void injectMembers(ManageDocumentsActivity instance) {
    // The three base-activity fields go through BaseActivity_MembersInjector, so the rules for
    // setting them live in one place. They are filled before the activity's own presenter.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectManageDocumentsPresenter(instance, manageDocumentsPresenterProvider.get());
  }

  // Writes the field directly, so manageDocumentsPresenter on ManageDocumentsActivity cannot be
  // private. Being public and static, it also lets a caller set a presenter by hand, such as a
  // test double, without any provider.
  public static void injectManageDocumentsPresenter(ManageDocumentsActivity instance,
      ManageDocumentsPresenter manageDocumentsPresenter) {
    instance.manageDocumentsPresenter = manageDocumentsPresenter;
  }
}
