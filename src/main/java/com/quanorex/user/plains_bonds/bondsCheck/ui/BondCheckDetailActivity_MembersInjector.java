/*
 * Fills the injected fields of a BondCheckDetailActivity: four services that live on its base
 * activity, plus the detail presenter. The providers are captured once in create, and each
 * injectMembers call asks every one of them for a value. A provider that is not scoped can
 * therefore hand each activity a fresh object. The base fields are set first through the base
 * class's static injector helpers, and then the presenter field is assigned directly.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.plains_bonds.bondsCheck.logic.BondCheckDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Implements Dagger's MembersInjector contract, so a component can hand an already-created
 * activity to injectMembers instead of constructing it.
 */
public final class BondCheckDetailActivity_MembersInjector implements MembersInjector<BondCheckDetailActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Supplies the detail presenter, the only field this activity declares itself that is injected
   * here.
   */
  private final Provider<BondCheckDetailPresenter> presenterProvider;

  /**
   * Private, so the only way to get an instance is create, which passes the five providers through
   * unchanged.
   */
  private BondCheckDetailActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondCheckDetailPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BondCheckDetailActivity instance) {
    // Base-class services are set before the presenter, in the order the providers were declared.
    // Every get() runs again on each call, so injecting two activities asks each provider twice.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // The presenter is injected last, after the base-class services are already set on the
    // instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point that wraps the five providers; it stores them without calling get(), so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BondCheckDetailActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondCheckDetailPresenter> presenterProvider) {
    return new BondCheckDetailActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Static, so the presenter field can be set on its own without the other providers; the value is
   * written as given, and no null check is made.
   */
  public static void injectPresenter(BondCheckDetailActivity instance, BondCheckDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
