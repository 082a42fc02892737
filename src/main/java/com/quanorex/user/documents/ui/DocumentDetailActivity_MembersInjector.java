/*
 * Fills the injected fields of a DocumentDetailActivity from five providers. Four are services
 * declared on its base activity and are set through BaseActivity_MembersInjector, while the
 * DocumentDetailPresenter is written straight into the activity's presenter field. Each call to
 * injectMembers resolves every provider once and assigns the results in a fixed order: user
 * storage, cache, notification manager, connection manager, then the presenter. The constructor is
 * private, so instances come only from create.
 */
package com.quanorex.user.documents.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.documents.logic.DocumentDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentDetailActivity_MembersInjector implements MembersInjector<DocumentDetailActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<DocumentDetailPresenter> presenterProvider;

  private DocumentDetailActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DocumentDetailPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DocumentDetailActivity instance) {
    // Base-class fields go through the base injector's static helpers, the same ones
    // DocumentsActivity_MembersInjector calls, so both activities get their shared services
    // assigned the same way.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Assigned last, after every base-class service has been set on the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<DocumentDetailActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DocumentDetailPresenter> presenterProvider) {
    return new DocumentDetailActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Public and static, so the presenter can be set without building a whole injector. Because it
   * assigns the field directly from this class, the presenter field must not be private.
   */
  public static void injectPresenter(DocumentDetailActivity instance,
      DocumentDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
