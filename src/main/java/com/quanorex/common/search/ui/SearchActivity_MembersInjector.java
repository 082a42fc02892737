/*
 * Fills the injected fields of a SearchActivity from five providers stored at construction.
 * injectMembers first sets the three fields declared by the base activity through
 * BaseActivity_MembersInjector, then the two declared on SearchActivity itself. Each provider's
 * get is called once per injectMembers call, so whether instances are shared between activities
 * depends on how each provider is bound.
 */
package com.quanorex.common.search.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<Moshi> moshiProvider;

  public SearchActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<Moshi> moshiProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Works like the constructor: it only stores the providers and resolves none of them, so no
   * dependency is built until injectMembers runs.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<Moshi> moshiProvider) {
    return new SearchActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, localizationUtilsProvider, moshiProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // These three fields belong to the base activity, so they are written through the base class's
    // injector rather than by this class.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    // Each get here may build a new instance or return a shared one, depending on the provider's
    // binding.
    injectLocalizationUtils(instance, localizationUtilsProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as is.
   */
  public static void injectLocalizationUtils(SearchActivity instance,
      LocalizationUtils localizationUtils) {
    instance.localizationUtils = localizationUtils;
  }

  /**
   * Same direct write as above, with no check on the value.
   */
  public static void injectMoshi(SearchActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
