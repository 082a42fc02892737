/*
 * Fills the injected fields of a DocumentsActivity from five providers. Four services that belong
 * to the base activity are assigned through BaseActivity_MembersInjector, and the
 * DocumentsPresenter is written directly into the activity's presenter field. On every
 * injectMembers call each provider is resolved once, with the base-class services set first and
 * the presenter last. Instances are only available through create, because the constructor is
 * private.
 */
package com.quanorex.user.documents.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.documents.logic.DocumentsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsActivity_MembersInjector implements MembersInjector<DocumentsActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<DocumentsPresenter> presenterProvider;

  private DocumentsActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DocumentsPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DocumentsActivity instance) {
    // Delegating to the base injector keeps the assignments for inherited fields in one place,
    // shared with DocumentDetailActivity_MembersInjector.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // A fresh get on each injection means a new presenter per activity unless the provider is
    // scoped to reuse one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<DocumentsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<DocumentsPresenter> presenterProvider) {
    return new DocumentsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Usable on its own to set just the presenter. Since it writes the field directly, that field
   * has to stay visible to this class.
   */
  public static void injectPresenter(DocumentsActivity instance, DocumentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
