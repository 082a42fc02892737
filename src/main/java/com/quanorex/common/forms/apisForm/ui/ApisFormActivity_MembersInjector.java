/*
 * Sets the injectable fields of an ApisFormActivity that already exists: first the user storage
 * and cache services it inherits, through BaseActivity_MembersInjector, then its own presenter.
 * Each injectMembers call asks every Provider for a value at that moment. Whether the activity
 * shares these objects with other users depends on how each provider behaves, not on this class.
 */
package com.quanorex.common.forms.apisForm.ui;

import com.quanorex.common.forms.apisForm.logic.ApisFormViewPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApisFormActivity_MembersInjector implements MembersInjector<ApisFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<ApisFormViewPresenter> presenterProvider;

  public ApisFormActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ApisFormViewPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApisFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ApisFormViewPresenter> presenterProvider) {
    return new ApisFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ApisFormActivity instance) {
    // Base-class fields are set before the presenter, and Java evaluates each provider call just
    // before its own assignment. If the presenter provider throws, the two services are already
    // set and the presenter is not.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it needs no injector instance. It writes whatever presenter it is given straight
   * into the field, with no check. The field must be visible from this package for the assignment
   * to compile.
   */
  public static void injectPresenter(ApisFormActivity instance, ApisFormViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
