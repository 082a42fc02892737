/*
 * Fills the injectable fields of a TransactionsActivity from six providers. injectMembers first
 * sets four fields through BaseActivity_MembersInjector, then assigns the presenter and list
 * adapter directly. The static inject methods let a single field be set on its own.
 */
package com.quanorex.user.transactions.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.transactions.logic.TransactionsPresenter;
import com.quanorex.user.transactions.logic.adapter.TransactionsListAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TransactionsActivity_MembersInjector implements MembersInjector<TransactionsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<TransactionsPresenter> presenterProvider;

  private final Provider<TransactionsListAdapter> mAdapterProvider;

  /**
   * Private, so instances come only from create.
   */
  private TransactionsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<TransactionsPresenter> presenterProvider,
      Provider<TransactionsListAdapter> mAdapterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<TransactionsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<TransactionsPresenter> presenterProvider,
      Provider<TransactionsListAdapter> mAdapterProvider) {
    return new TransactionsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(TransactionsActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectPresenter(TransactionsActivity instance,
      TransactionsPresenter presenter) {
    // A direct field write, so presenter must stay visible to this package; making it private
    // would stop this class compiling.
    instance.presenter = presenter;
  }

  public static void injectMAdapter(TransactionsActivity instance,
      TransactionsListAdapter mAdapter) {
    // Same direct write as for presenter, so mAdapter likewise must stay visible to this package.
    instance.mAdapter = mAdapter;
  }
}
