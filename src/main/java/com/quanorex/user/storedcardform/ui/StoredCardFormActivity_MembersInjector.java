/*
 * Fills the injected fields of a StoredCardFormActivity from four providers. injectMembers first
 * sets the three fields inherited from the base activity through BaseActivity_MembersInjector,
 * then assigns the presenter, taking a value from each provider on every call. create is a static
 * shortcut for the constructor, typed as the MembersInjector interface.
 */
package com.quanorex.user.storedcardform.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.storedcardform.logic.StoredCardFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoredCardFormActivity_MembersInjector implements MembersInjector<StoredCardFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<StoredCardFormPresenter> presenterProvider;

  /**
   * Only stores the providers and queries none of them, so a null provider fails later in
   * injectMembers, not here.
   */
  public StoredCardFormActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<StoredCardFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoredCardFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<StoredCardFormPresenter> presenterProvider) {
    return new StoredCardFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StoredCardFormActivity instance) {
    // Providers are read once per injected activity, so whether activities share a service depends
    // on how each provider is scoped; this class caches nothing. The base-class fields are set
    // before the presenter.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's presenter field must stay visible to this
   * package or this line stops compiling.
   */
  public static void injectPresenter(StoredCardFormActivity instance,
      StoredCardFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
