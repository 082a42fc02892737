/*
 * Fills the dependency fields of an existing InvitationsActivity. Four base services are assigned
 * through BaseActivity_MembersInjector, then the activity's own InvitationsPresenter and
 * InvitationListAdapter. create() stores six Providers in final fields, one per dependency.
 * injectMembers() reads each provider once and writes its value into the instance. Unlike the
 * other activity injectors in this package, this one also supplies an adapter, and that adapter
 * has its own provider field.
 */
package com.quanorex.user.invitations.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.invitations.logic.InvitationsPresenter;
import com.quanorex.user.invitations.logic.adapter.InvitationListAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvitationsActivity_MembersInjector implements MembersInjector<InvitationsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<InvitationsPresenter> mPresenterProvider;

  private final Provider<InvitationListAdapter> mAdapterProvider;

  private InvitationsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<InvitationsPresenter> mPresenterProvider,
      Provider<InvitationListAdapter> mAdapterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(InvitationsActivity instance) {
    // Base services come first, then the presenter, then the adapter. The six provider calls
    // happen once per injection, so presenter and adapter are obtained independently and are not
    // tied to each other here.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static MembersInjector<InvitationsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<InvitationsPresenter> mPresenterProvider,
      Provider<InvitationListAdapter> mAdapterProvider) {
    return new InvitationsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider, mAdapterProvider);
  }

  /**
   * Writes mPresenter directly, so that field must stay non-private and reachable from this
   * package. Null is stored without a check.
   */
  public static void injectMPresenter(InvitationsActivity instance,
      InvitationsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes mAdapter directly under the same visibility rule. Whether the adapter is new on each
   * injection depends on the bound provider; with InvitationListAdapter_Factory, get() builds a
   * new adapter every time.
   */
  public static void injectMAdapter(InvitationsActivity instance,
      InvitationListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
