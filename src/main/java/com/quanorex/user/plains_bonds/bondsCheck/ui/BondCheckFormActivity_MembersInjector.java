/*
 * Fills the injected fields of a BondCheckFormActivity: four services that belong to its base
 * activity, and a BondCheckPresenter. The five providers are stored when create is called. Each
 * injectMembers call then pulls one value from every provider, setting the base fields through the
 * base injector's static helpers before it assigns the presenter. Because get() runs for every
 * injection, a provider that is not scoped supplies new objects for each activity.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.plains_bonds.bondsCheck.logic.BondCheckPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Follows Dagger's MembersInjector contract, which fills fields on an existing instance rather
 * than creating one.
 */
public final class BondCheckFormActivity_MembersInjector implements MembersInjector<BondCheckFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Supplies the form presenter, typed as BondCheckPresenter rather than a form-specific
   * presenter.
   */
  private final Provider<BondCheckPresenter> presenterProvider;

  /**
   * Private constructor; create is the only caller, and it keeps the argument order that
   * injectMembers relies on.
   */
  private BondCheckFormActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondCheckPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BondCheckFormActivity instance) {
    // Base-class services go in first, in declaration order, and each get() is called once per
    // injection rather than once per injector.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is assigned only after all base-class fields are in place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Builds the injector from providers without resolving any of them; values are fetched later, on
   * each injectMembers call.
   */
  public static MembersInjector<BondCheckFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondCheckPresenter> presenterProvider) {
    return new BondCheckFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Lets callers set just the presenter field; the value is stored directly, with no null check.
   */
  public static void injectPresenter(BondCheckFormActivity instance, BondCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
