/*
 * Fills the injectable fields of a ResidentInfoFormActivity: four base-activity services and the
 * form's presenter, each taken from its own Dagger provider. create() captures the five providers.
 * injectMembers() then resolves each one and hands the inherited services to
 * BaseActivity_MembersInjector and the presenter to injectPresenter(). Nothing is cached between
 * calls, so each injection asks every provider again.
 */
package com.quanorex.user.residentInfoForm.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.residentInfoForm.logic.ResidentInfoFormPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResidentInfoFormActivity_MembersInjector implements MembersInjector<ResidentInfoFormActivity> {
  /**
   * Providers are held rather than their values, so no dependency is resolved until injectMembers
   * runs.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ResidentInfoFormPresenter> presenterProvider;

  private ResidentInfoFormActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ResidentInfoFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The inherited fields are assigned before the presenter, in declaration order. If a provider
   * throws, fields set before it stay assigned and the later ones stay unset.
   */
  @Override
  public void injectMembers(ResidentInfoFormActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ResidentInfoFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ResidentInfoFormPresenter> presenterProvider) {
    return new ResidentInfoFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the activity's field directly, so that field must remain visible from this package.
   * Because the method is static, it can set the presenter on its own without an injector
   * instance.
   */
  public static void injectPresenter(ResidentInfoFormActivity instance,
      ResidentInfoFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
