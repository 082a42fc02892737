/*
 * Injects a CustomerContactPhonesActivity under Dagger's MembersInjector contract. create captures
 * five providers. injectMembers then reads each provider once and hands the user storage, cache,
 * notification and connection services to BaseActivity_MembersInjector. Only after that does it
 * assign the presenter through injectPresenter. Besides those providers the injector holds
 * nothing, so a single instance can serve any number of activities.
 */
package com.quanorex.user.customercontactphones.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.customercontactphones.logic.CustomerContactPhonesPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CustomerContactPhonesActivity_MembersInjector implements MembersInjector<CustomerContactPhonesActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<CustomerContactPhonesPresenter> presenterProvider;

  /**
   * Only create calls this constructor. The providers are stored without being invoked, so
   * dependencies are resolved at each injectMembers call.
   */
  private CustomerContactPhonesActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CustomerContactPhonesPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerContactPhonesActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<CustomerContactPhonesPresenter> presenterProvider) {
    return new CustomerContactPhonesActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CustomerContactPhonesActivity instance) {
    // Every call re-reads every provider, so injecting the same activity twice replaces its
    // presenter with whatever presenterProvider returns at that time.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so other code can set the presenter on its own. It writes the field
   * directly, which requires CustomerContactPhonesActivity.presenter to be accessible from this
   * package. A null instance throws NullPointerException.
   */
  public static void injectPresenter(CustomerContactPhonesActivity instance,
      CustomerContactPhonesPresenter presenter) {
    instance.presenter = presenter;
  }
}
