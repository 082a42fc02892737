/*
 * Fills the injected fields of a ClaimDetailsActivity: four members inherited from its base
 * activity (user storage, cache, notification manager and connection manager) and its own
 * presenter. create stores the five providers; injectMembers then asks each of them for a value
 * and writes it into the given activity. The base-class fields go through
 * BaseActivity_MembersInjector and are set before the activity's own presenter, which follows
 * Dagger's superclass-first order. Nothing is injected until injectMembers is called, so the
 * activity must not use these fields before that call.
 */
package com.quanorex.user.claims.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.claims.logic.ClaimDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClaimDetailsActivity_MembersInjector implements MembersInjector<ClaimDetailsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ClaimDetailsPresenter> mPresenterProvider;

  /**
   * Private, so instances come only from create; the providers are stored without being called.
   */
  private ClaimDetailsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ClaimDetailsPresenter> mPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ClaimDetailsActivity instance) {
    // Every provider is called once per injection, so injecting the same activity twice replaces
    // each field with whatever the providers return at that moment.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is set last, after all base-class members are in place.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface and
   * never on this class.
   */
  public static MembersInjector<ClaimDetailsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ClaimDetailsPresenter> mPresenterProvider) {
    return new ClaimDetailsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider);
  }

  /**
   * Writes the field directly, so mPresenter in ClaimDetailsActivity must stay visible to this
   * package; making it private would break this line. It is public and static so a component can
   * set the presenter without building this injector.
   */
  public static void injectMPresenter(ClaimDetailsActivity instance,
      ClaimDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
