/*
 * Fills the injectable fields of a BoardingPassListActivity from five Dagger providers held since
 * construction. Four services belonging to the base activity are set through
 * BaseActivity_MembersInjector's static helpers. The presenter is written directly into the
 * activity's presenter field. The providers are stored once and asked again on each injectMembers
 * call, so whether instances are shared between activities depends on how those providers are
 * scoped.
 */
package com.quanorex.common.boardingpasslist.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.common.boardingpasslist.logic.BoardingPassListPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BoardingPassListActivity_MembersInjector implements MembersInjector<BoardingPassListActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<BoardingPassListPresenter> presenterProvider;

  private BoardingPassListActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BoardingPassListPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls the providers in a fixed order, the base services first and the presenter last. An
   * exception from one get() leaves the earlier fields assigned and the later fields unchanged.
   */
  @Override
  public void injectMembers(BoardingPassListActivity instance) {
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
  public static MembersInjector<BoardingPassListActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BoardingPassListPresenter> presenterProvider) {
    return new BoardingPassListActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Sets only the presenter field and leaves the four base services alone. Callers can use it with
   * a presenter they already hold, without needing a provider.
   */
  public static void injectPresenter(BoardingPassListActivity instance,
      BoardingPassListPresenter presenter) {
    instance.presenter = presenter;
  }
}
