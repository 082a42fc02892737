/*
 * Injects the dependencies of an AssignEmailToFFActivity through Dagger. It keeps the five
 * providers captured by create, and injectMembers draws one value from each. The storage, cache,
 * notification and connection services are assigned through the base activity's shared static
 * injectors, then the presenter through this class's own injectPresenter. Every call re-resolves
 * the providers, so repeated injection may hand the activity different instances, depending on
 * their bindings.
 */
package com.quanorex.user.assignEmail.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.assignEmail.logic.AssignEmailToFFPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignEmailToFFActivity_MembersInjector
    implements MembersInjector<AssignEmailToFFActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<AssignEmailToFFPresenter> presenterProvider;

  /**
   * Only reachable through create; because the providers stay unresolved here, nothing is built
   * until an activity is actually injected.
   */
  private AssignEmailToFFActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AssignEmailToFFPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssignEmailToFFActivity instance) {
    // Base-class fields come first and the presenter last, matching the constructor's provider
    // order; the presenter is the only field this class writes itself.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AssignEmailToFFActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AssignEmailToFFPresenter> presenterProvider) {
    return new AssignEmailToFFActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider,
        iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Public and static, so the presenter can be set without building an injector; it assigns the
   * activity's presenter field directly, which works because that field is reachable from this
   * package.
   */
  public static void injectPresenter(AssignEmailToFFActivity instance,
      AssignEmailToFFPresenter presenter) {
    instance.presenter = presenter;
  }
}
