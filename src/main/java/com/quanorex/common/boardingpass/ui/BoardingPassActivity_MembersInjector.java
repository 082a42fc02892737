/*
 * Fills the injectable fields of a BoardingPassActivity from five Dagger providers held since
 * construction. Four services belonging to the base activity are set through
 * BaseActivity_MembersInjector's static helpers. The presenter is written directly into the
 * activity's presenter field. The providers are stored once, and each injectMembers call asks all
 * of them again, so whether two activities share objects depends on the providers, not on this
 * class.
 */
package com.quanorex.common.boardingpass.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.boardingpass.logic.BoardingPassPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BoardingPassActivity_MembersInjector implements MembersInjector<BoardingPassActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<BoardingPassPresenter> presenterProvider;

  private BoardingPassActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BoardingPassPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls each provider in a fixed order, the four base services first and the presenter last. If
   * one get() throws, the fields assigned before it stay set and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(BoardingPassActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    instance.presenter = presenterProvider.get();
  }

  /**
   * This is the only way to build an injector, because the constructor is private. The providers
   * are only stored here, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BoardingPassActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BoardingPassPresenter> presenterProvider) {
    return new BoardingPassActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Sets only the presenter field and leaves the four base services alone. Callers can use it with
   * a presenter they already hold, without needing a provider.
   */
  public static void injectPresenter(BoardingPassActivity instance,
      BoardingPassPresenter presenter) {
    instance.presenter = presenter;
  }
}
