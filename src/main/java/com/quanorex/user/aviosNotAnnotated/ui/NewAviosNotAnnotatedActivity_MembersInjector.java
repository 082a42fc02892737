/*
 * Fills the dependency fields of a NewAviosNotAnnotatedActivity for Dagger. Six Provider fields
 * each supply one value. injectMembers asks every provider for its value and writes it into the
 * activity: first the four base-activity services through BaseActivity_MembersInjector, then the
 * presenter and the date helper straight into the activity's own fields. Instances come only from
 * create, because the constructor is private.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.user.aviosNotAnnotated.logic.NewAviosNotAnnotatedPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewAviosNotAnnotatedActivity_MembersInjector implements MembersInjector<NewAviosNotAnnotatedActivity> {
  /**
   * The injector holds providers rather than values, so each injectMembers call asks every
   * provider again through get(). Whether that returns a new or a shared object is decided by the
   * provider's binding, not here.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<NewAviosNotAnnotatedPresenter> mPresenterProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Private, so callers must go through create. It only stores the providers and calls get() on
   * none of them, so nothing is built until injection.
   */
  private NewAviosNotAnnotatedActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NewAviosNotAnnotatedPresenter> mPresenterProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public void injectMembers(NewAviosNotAnnotatedActivity instance) {
    // The inherited base-activity fields are filled first, in this fixed order, before the
    // screen's own fields. Each provider is asked exactly once per call.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // mPresenter and dateUtils are assigned by direct field access, so both must stay non-private
    // fields that code in this package can reach.
    injectMPresenter(instance, mPresenterProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
  }

  public static MembersInjector<NewAviosNotAnnotatedActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<NewAviosNotAnnotatedPresenter> mPresenterProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new NewAviosNotAnnotatedActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider, dateUtilsProvider);
  }

  /**
   * Static, so the presenter can be set on an activity without any providers. There is no null
   * check, so a null argument is stored as given.
   */
  public static void injectMPresenter(NewAviosNotAnnotatedActivity instance,
      NewAviosNotAnnotatedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectDateUtils(NewAviosNotAnnotatedActivity instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
