/*
 * Injects a DangerousItemsActivity after it has been constructed: first its base activity's user
 * storage and cache services, then its own presenter, each taken from a provider held by this
 * injector. The injector is created once with the three providers, through create or the
 * constructor. injectMembers may then be called for each activity instance and asks every provider
 * again each time.
 */
package com.quanorex.common.dangerousItems.ui;

import com.quanorex.common.dangerousItems.logic.DangerousItemsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DangerousItemsActivity_MembersInjector implements MembersInjector<DangerousItemsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<DangerousItemsPresenter> presenterProvider;

  public DangerousItemsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<DangerousItemsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DangerousItemsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<DangerousItemsPresenter> presenterProvider) {
    return new DangerousItemsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DangerousItemsActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    // injectPresenter is public and static, so the presenter field can also be set on its own; the
    // direct field write requires presenter to be non-private in the activity.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DangerousItemsActivity instance,
      DangerousItemsPresenter presenter) {
    instance.presenter = presenter;
  }
}
