/*
 * Fills a ProfileCardActivity's injected fields from five Dagger providers. The four fields
 * declared on the base activity are set through BaseActivity_MembersInjector's static helpers, and
 * then the activity's own presenter is set directly. create stores the providers, and each
 * injectMembers call asks every provider for a value once. Whether the activity shares those
 * objects with others depends on how the bindings are scoped.
 */
package com.quanorex.user.profilecard.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.profilecard.logic.ProfileCardPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileCardActivity_MembersInjector implements MembersInjector<ProfileCardActivity> {
  /**
   * Providers are held instead of values, so each injectMembers call resolves its dependencies at
   * injection time rather than when this injector is built.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ProfileCardPresenter> presenterProvider;

  /**
   * Private, so instances come only from create; it stores the providers and resolves none of
   * them.
   */
  private ProfileCardActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ProfileCardPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileCardActivity instance) {
    // Base-class fields are injected before the presenter, so the inherited services are already
    // on the instance when the presenter is set.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ProfileCardActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ProfileCardPresenter> presenterProvider) {
    return new ProfileCardActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly, which only compiles while presenter is not private and this class
   * stays in the activity's package.
   */
  public static void injectPresenter(ProfileCardActivity instance, ProfileCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
