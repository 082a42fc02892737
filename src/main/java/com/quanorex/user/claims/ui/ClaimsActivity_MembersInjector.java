/*
 * Fills the injected fields of a ClaimsActivity: the four members inherited from its base activity
 * (user storage, cache, notification manager and connection manager), then its own presenter and
 * list adapter. create stores the six providers; injectMembers asks each of them for one value and
 * writes it into the given activity. Base-class fields are set through
 * BaseActivity_MembersInjector before the subclass fields, following Dagger's superclass-first
 * order. Until injectMembers runs, every one of these fields is unset, so the activity must be
 * injected before it uses them.
 */
package com.quanorex.user.claims.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.claims.logic.ClaimsPresenter;
import com.quanorex.user.claims.logic.adapter.ClaimListAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClaimsActivity_MembersInjector implements MembersInjector<ClaimsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ClaimsPresenter> mPresenterProvider;

  private final Provider<ClaimListAdapter> mAdapterProvider;

  /**
   * Private, so create is the only way in; storing the providers builds no dependency yet.
   */
  private ClaimsActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ClaimsPresenter> mPresenterProvider, Provider<ClaimListAdapter> mAdapterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(ClaimsActivity instance) {
    // Each provider is queried once per call, so a second injection overwrites every field with
    // fresh values from the providers.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is set before the adapter; neither receives the other, so each is built
    // independently by its own provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Exposes the injector only as MembersInjector, keeping callers away from this concrete class.
   */
  public static MembersInjector<ClaimsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ClaimsPresenter> mPresenterProvider,
      Provider<ClaimListAdapter> mAdapterProvider) {
    return new ClaimsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider, mAdapterProvider);
  }

  /**
   * Assigns the field directly, so mPresenter in ClaimsActivity has to remain accessible from this
   * package. Being static and public, it can be called on its own to set only the presenter.
   */
  public static void injectMPresenter(ClaimsActivity instance, ClaimsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Also a direct field write; mAdapter must stay non-private, and this method sets only the
   * adapter without touching other members.
   */
  public static void injectMAdapter(ClaimsActivity instance, ClaimListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
