/*
 * Injects a FareSummaryActivity: the user storage and cache services are assigned through the base
 * activity's injector helpers, then a BaseSummaryPresenter from the third provider is written into
 * the activity's presenter field. Each injectMembers call asks every provider again, so whether
 * two activities share a presenter depends on what the provider returns.
 */
package com.quanorex.booking.summary.ui;

import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareSummaryActivity_MembersInjector implements MembersInjector<FareSummaryActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<BaseSummaryPresenter> presenterProvider;

  public FareSummaryActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BaseSummaryPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FareSummaryActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<BaseSummaryPresenter> presenterProvider) {
    return new FareSummaryActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FareSummaryActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write with no checks; it can place a presenter, including null, without going
   * through the providers.
   */
  public static void injectPresenter(FareSummaryActivity instance, BaseSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
