/*
 * Fills the dependency fields of an existing InvitationSentActivity. create() stores five
 * Providers: four for services that BaseActivity_MembersInjector sets on the base activity, and
 * one for the InvitationSentPresenter. Each injectMembers() call reads every provider once and
 * writes the results into the given instance. No state is kept besides the providers, so repeated
 * injections on different activities are independent.
 */
package com.quanorex.user.invitations.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.invitations.logic.InvitationSentPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvitationSentActivity_MembersInjector implements MembersInjector<InvitationSentActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<InvitationSentPresenter> mPresenterProvider;

  private InvitationSentActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<InvitationSentPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InvitationSentActivity instance) {
    // The shared base services are assigned before the activity-specific presenter. A provider
    // that throws stops the sequence, so the fields already set stay set and the later ones are
    // left untouched.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<InvitationSentActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<InvitationSentPresenter> mPresenterProvider) {
    return new InvitationSentActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Direct field write, so mPresenter must not be private and this class must share its package.
   * Null is accepted and stored as is.
   */
  public static void injectMPresenter(InvitationSentActivity instance,
      InvitationSentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
