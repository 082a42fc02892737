/*
 * Fills a sent activity's injected fields after construction. injectMembers sets the four
 * inherited services through the base class's injector, then assigns the sent-screen presenter.
 * Each provider is captured once by create() and queried again on every injection, so reinjecting
 * replaces all five fields.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.aviosNotAnnotated.logic.AviosNotAnnotatedSentPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AviosNotAnnotatedSentActivity_MembersInjector implements MembersInjector<AviosNotAnnotatedSentActivity> {
  /**
   * Providers for inherited fields; their values are routed to the base class's static setters.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Supplies the only field this screen declares itself.
   */
  private final Provider<AviosNotAnnotatedSentPresenter> mPresenterProvider;

  private AviosNotAnnotatedSentActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AviosNotAnnotatedSentPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AviosNotAnnotatedSentActivity instance) {
    // Base fields are set in the same order used by the other activity injectors in this package.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Assigned last; a failing provider here leaves the four base fields already set.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Takes providers in declared order; their differing types catch swaps at compile time.
   */
  public static MembersInjector<AviosNotAnnotatedSentActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AviosNotAnnotatedSentPresenter> mPresenterProvider) {
    return new AviosNotAnnotatedSentActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Assigns the field directly, which requires mPresenter to be package-visible. A null argument
   * is kept as given.
   */
  public static void injectMPresenter(AviosNotAnnotatedSentActivity instance,
      AviosNotAnnotatedSentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
