/*
 * Fills the injected fields of DuplicatedSurnameActivity. It keeps five providers. On each
 * injectMembers() call it takes one value from each provider and assigns them in order: four
 * base-activity services through the BaseActivity_MembersInjector helpers, then the presenter
 * through injectPresenter(). Because the constructor is private, instances come only from
 * create(). The static injectPresenter() can set the presenter field on its own without an
 * injector instance.
 */
package com.quanorex.checkin.duplicatedSurname.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.checkin.duplicatedSurname.logic.DuplicatedSurnamePresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DuplicatedSurnameActivity_MembersInjector implements MembersInjector<DuplicatedSurnameActivity> {
  // The first four providers serve fields declared on the base activity, and only
  // presenterProvider serves a field of this class.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<DuplicatedSurnamePresenter> presenterProvider;

  private DuplicatedSurnameActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DuplicatedSurnamePresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DuplicatedSurnameActivity instance) {
    // The base-class fields are assigned before the presenter. If a later provider throws, the
    // fields set before it stay assigned and the presenter is left as it was.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // A fresh presenterProvider.get() runs on every injection, so injecting the same activity
    // twice can replace its presenter with a different object.
    injectPresenter(instance, presenterProvider.get());
  }

  // Returns the result typed as MembersInjector, and builds a new injector around the given
  // providers on every call.
  public static MembersInjector<DuplicatedSurnameActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DuplicatedSurnamePresenter> presenterProvider) {
    return new DuplicatedSurnameActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  // Writes the activity's presenter field directly and replaces any earlier value. It works only
  // because the field is visible from this package.
  public static void injectPresenter(DuplicatedSurnameActivity instance,
      DuplicatedSurnamePresenter presenter) {
    instance.presenter = presenter;
  }
}
