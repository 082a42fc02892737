/*
 * Fills ProfileMainActivity's injectable fields from eight providers. create stores the providers.
 * Each injectMembers call then resolves all of them and assigns the first four through
 * BaseActivity_MembersInjector, for base-class fields, and the last four through this class's
 * static inject methods, which write the activity's fields directly. The static methods can also
 * be called on their own to set a single field.
 */
package com.quanorex.user.main.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.navigation.InitialNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.wallet.WalletService;
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.main.logic.ProfileMainPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileMainActivity_MembersInjector implements MembersInjector<ProfileMainActivity> {
  /**
   * The first four providers serve base-class fields; the last four serve fields declared on
   * ProfileMainActivity itself.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<ProfileMainPresenter> presenterProvider;

  private final Provider<InitialNavigator> initialNavigatorProvider;

  private final Provider<RemoteConfigurationService> remoteConfigurationServiceProvider;

  private final Provider<WalletService> walletServiceProvider;

  /**
   * Private so that instances come only from create.
   */
  private ProfileMainActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ProfileMainPresenter> presenterProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider,
      Provider<WalletService> walletServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.initialNavigatorProvider = initialNavigatorProvider;
    this.remoteConfigurationServiceProvider = remoteConfigurationServiceProvider;
    this.walletServiceProvider = walletServiceProvider;
  }

  @Override
  public void injectMembers(ProfileMainActivity instance) {
    // Base-class fields are set before the subclass's own, and each provider's get runs in this
    // order. Calling injectMembers again queries every provider again, so whether the activity
    // gets the same objects depends on the providers.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // These four writes assign fields directly from this class, so those fields on
    // ProfileMainActivity must be visible within this package.
    injectPresenter(instance, presenterProvider.get());
    injectInitialNavigator(instance, initialNavigatorProvider.get());
    injectRemoteConfigurationService(instance, remoteConfigurationServiceProvider.get());
    injectWalletService(instance, walletServiceProvider.get());
  }

  /**
   * Returns the MembersInjector interface type. Like the factory's create, it resolves no provider
   * until injectMembers runs.
   */
  public static MembersInjector<ProfileMainActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<ProfileMainPresenter> presenterProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider,
      Provider<WalletService> walletServiceProvider) {
    return new ProfileMainActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, initialNavigatorProvider, remoteConfigurationServiceProvider, walletServiceProvider);
  }

  /**
   * Plain field assignment with no null check; a second call replaces the earlier presenter.
   */
  public static void injectPresenter(ProfileMainActivity instance, ProfileMainPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write for the navigator field.
   */
  public static void injectInitialNavigator(ProfileMainActivity instance,
      InitialNavigator initialNavigator) {
    instance.initialNavigator = initialNavigator;
  }

  public static void injectRemoteConfigurationService(ProfileMainActivity instance,
      RemoteConfigurationService remoteConfigurationService) {
    instance.remoteConfigurationService = remoteConfigurationService;
  }

  /**
   * Overwrites walletService on every call, whether or not it is already set.
   */
  public static void injectWalletService(ProfileMainActivity instance, WalletService walletService) {
    instance.walletService = walletService;
  }
}
