/*
 * Fills the injectable fields of a UserInfoActivity from six providers held since construction.
 * injectMembers pulls one value from each provider and writes the four inherited base-activity
 * fields through BaseActivity_MembersInjector. It then writes the activity's own presenter and
 * remote configuration through the static helpers below. Instances come only from create, since
 * the constructor is private.
 */
package com.quanorex.user.info.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.info.logic.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  // Providers are kept rather than values, so each injectMembers call asks every provider again;
  // whether a provider returns a fresh or shared object depends on the binding behind it.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<UserInfoPresenter> presenterProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private UserInfoActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // Inherited fields go first, then the activity's own; a provider that throws midway leaves
    // earlier fields set and later ones untouched.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRemoteConfiguration(instance, remoteConfigurationProvider.get());
  }

  // The only way to build this injector; it stores the providers without calling them, so no
  // dependency is resolved until injectMembers runs.
  public static MembersInjector<UserInfoActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new UserInfoActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, remoteConfigurationProvider);
  }

  // Writes straight into the activity's presenter field with no null check, so that field must be
  // visible from this package; callers can use it to set this one field without the other
  // providers.
  public static void injectPresenter(UserInfoActivity instance, UserInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  // Same direct field write as injectPresenter, for the remote configuration; a null argument is
  // stored as is.
  public static void injectRemoteConfiguration(UserInfoActivity instance,
      RemoteConfiguration remoteConfiguration) {
    instance.remoteConfiguration = remoteConfiguration;
  }
}
