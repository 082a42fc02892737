/*
 * Injects the fields of a RegisterCompleteActivity from seven providers. injectMembers first
 * passes four shared base-activity dependencies to BaseActivity_MembersInjector's static setters.
 * It then assigns the presenter, the initial navigator and the remote configuration through this
 * class's own static setters. Each provider is read exactly once per injectMembers call. create
 * bundles the providers into an injector, and the static setters stay public so a single field can
 * be set without the providers.
 */
package com.quanorex.user.registercomplete.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.navigation.InitialNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.registercomplete.logic.RegisterCompletePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegisterCompleteActivity_MembersInjector implements MembersInjector<RegisterCompleteActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<RegisterCompletePresenter> presenterProvider;

  private final Provider<InitialNavigator> initialNavigatorProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private RegisterCompleteActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RegisterCompletePresenter> presenterProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.initialNavigatorProvider = initialNavigatorProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public void injectMembers(RegisterCompleteActivity instance) {
    // Assignment order is storage, cache, notification manager and connection manager on the base
    // activity, then presenter, navigator and remote configuration. A provider that throws leaves
    // the fields after it unset.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInitialNavigator(instance, initialNavigatorProvider.get());
    injectRemoteConfiguration(instance, remoteConfigurationProvider.get());
  }

  public static MembersInjector<RegisterCompleteActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<RegisterCompletePresenter> presenterProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    // Returns a new injector each time, and the seven providers are stored here but not read until
    // injectMembers runs.
    return new RegisterCompleteActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, initialNavigatorProvider, remoteConfigurationProvider);
  }

  /**
   * Writes the field directly, so presenter on the activity needs at least package visibility, and
   * null is stored as given.
   */
  public static void injectPresenter(RegisterCompleteActivity instance,
      RegisterCompletePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Replaces any navigator already on the activity, so calling it after injectMembers overwrites
   * the injected value.
   */
  public static void injectInitialNavigator(RegisterCompleteActivity instance,
      InitialNavigator initialNavigator) {
    instance.initialNavigator = initialNavigator;
  }

  /**
   * Uses the same pattern for the remote configuration field: a plain assignment with no checks.
   */
  public static void injectRemoteConfiguration(RegisterCompleteActivity instance,
      RemoteConfiguration remoteConfiguration) {
    instance.remoteConfiguration = remoteConfiguration;
  }
}
