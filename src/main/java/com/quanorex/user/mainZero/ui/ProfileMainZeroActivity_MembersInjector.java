/*
 * Fills ProfileMainZeroActivity's dependency fields from six providers captured when the injector
 * is created. injectMembers calls get on each provider, in order, on every call: the first four
 * values go through BaseActivity_MembersInjector into the fields the activity inherits from its
 * base, and the presenter and navigator are then assigned directly. A provider that is not scoped
 * can therefore hand out new instances on each injection.
 */
package com.quanorex.user.mainZero.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.navigation.InitialNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.mainZero.logic.ProfileMainZeroPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileMainZeroActivity_MembersInjector implements MembersInjector<ProfileMainZeroActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ProfileMainZeroPresenter> presenterProvider;

  private final Provider<InitialNavigator> initialNavigatorProvider;

  /**
   * Private, so instances come only through create.
   */
  private ProfileMainZeroActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ProfileMainZeroPresenter> presenterProvider,
      Provider<InitialNavigator> initialNavigatorProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.initialNavigatorProvider = initialNavigatorProvider;
  }

  /**
   * Base-class fields are filled before this class's own fields. Each call resolves every provider
   * again instead of reusing earlier values.
   */
  @Override
  public void injectMembers(ProfileMainZeroActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInitialNavigator(instance, initialNavigatorProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until injectMembers runs.
   */
  public static MembersInjector<ProfileMainZeroActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ProfileMainZeroPresenter> presenterProvider,
      Provider<InitialNavigator> initialNavigatorProvider) {
    return new ProfileMainZeroActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, initialNavigatorProvider);
  }

  /**
   * Injects the presenter field.
   */
  public static void injectPresenter(ProfileMainZeroActivity instance,
      ProfileMainZeroPresenter presenter) {
    // The field is written directly, so presenter must stay visible to this package; making it
    // private would break this assignment.
    instance.presenter = presenter;
  }

  /**
   * Injects the initialNavigator field.
   */
  public static void injectInitialNavigator(ProfileMainZeroActivity instance,
      InitialNavigator initialNavigator) {
    // Same direct-access rule as presenter: initialNavigator must not be private.
    instance.initialNavigator = initialNavigator;
  }
}
