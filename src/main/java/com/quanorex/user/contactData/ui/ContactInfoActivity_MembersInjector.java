/*
 * Fills the dependency fields of a ContactInfoActivity under Dagger's MembersInjector contract.
 * create stores five providers. Each injectMembers call then reads one value from every provider
 * and writes it into the activity. The four shared services go through
 * BaseActivity_MembersInjector, while injectPresenter writes the presenter directly. The injector
 * holds no state besides the providers, so one instance can be reused for many activities.
 */
package com.quanorex.user.contactData.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.contactData.logic.ContactInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactInfoActivity_MembersInjector implements MembersInjector<ContactInfoActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ContactInfoPresenter> presenterProvider;

  /**
   * Private so that instances come only from create. The providers are stored as given and not
   * called here, so nothing is built until injection.
   */
  private ContactInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ContactInfoPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ContactInfoPresenter> presenterProvider) {
    return new ContactInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ContactInfoActivity instance) {
    // The base-class services are set before the presenter. Each get() runs at injection time, so
    // the activity receives whatever the providers supply at that moment.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so ContactInfoActivity.presenter must stay visible within this
   * package. A null instance throws NullPointerException.
   */
  public static void injectPresenter(ContactInfoActivity instance, ContactInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
