/*
 * Injects MigrationFormsActivity. The four services shared by base activities are set through
 * BaseActivity_MembersInjector, then the activity's own MigrationsFormPresenter. create stores
 * five providers, and injectMembers pulls one value from each in that fixed order. injectPresenter
 * is public and static, so the presenter can be assigned without any provider.
 */
package com.quanorex.checkin.migrationForms;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MigrationFormsActivity_MembersInjector implements MembersInjector<MigrationFormsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * The only provider here for a field declared on MigrationFormsActivity itself; the other four
   * feed fields set through BaseActivity_MembersInjector.
   */
  private final Provider<MigrationsFormPresenter> presenterProvider;

  private MigrationFormsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MigrationsFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MigrationFormsActivity instance) {
    // create only stores the providers, so any failure inside a provider's get shows up here,
    // during injection, not when the injector is built.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MigrationFormsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MigrationsFormPresenter> presenterProvider) {
    return new MigrationFormsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  public static void injectPresenter(MigrationFormsActivity instance,
      MigrationsFormPresenter presenter) {
    // Direct field assignment, so presenter must stay non-private on MigrationFormsActivity;
    // making it private breaks this class at compile time.
    instance.presenter = presenter;
  }
}
