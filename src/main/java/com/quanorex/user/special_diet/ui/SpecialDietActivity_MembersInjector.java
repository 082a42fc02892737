/*
 * Fills the injectable fields of an already created SpecialDietActivity. injectMembers first sets
 * the four fields declared on the base activity type through BaseActivity_MembersInjector, then
 * sets the activity's own presenter. Each call asks every provider again. Injecting the same
 * activity twice therefore replaces its fields with whatever the providers return at that time.
 */
package com.quanorex.user.special_diet.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.special_diet.logic.SpecialDietPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SpecialDietActivity_MembersInjector implements MembersInjector<SpecialDietActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<SpecialDietPresenter> presenterProvider;

  private SpecialDietActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<SpecialDietPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SpecialDietActivity instance) {
    // Base-class fields are set before the presenter. By the time presenter is assigned, the
    // inherited storage, cache, notification and connection fields already hold the values their
    // providers returned.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SpecialDietActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<SpecialDietPresenter> presenterProvider) {
    return new SpecialDietActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly rather than through a setter, which requires presenter to be visible
   * to this class from the same package. Making the field private would break this assignment.
   * Because the method is static, other injectors can set just the presenter.
   */
  public static void injectPresenter(SpecialDietActivity instance,
      SpecialDietPresenter presenter) {
    instance.presenter = presenter;
  }
}
