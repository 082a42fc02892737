/*
 * Injects the fields of an existing LargeFamilyInfoFormActivity. injectMembers first hands four
 * values to BaseActivity_MembersInjector: user storage, cache, notification manager and connection
 * manager. It then sets the activity's presenter. The five providers are kept from construction
 * and queried anew on each injectMembers call, so reinjecting an activity can replace its fields
 * with different objects if a provider is unscoped.
 */
package com.quanorex.user.largeFamilyForm.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.largeFamilyForm.logic.LargeFamilyInfoFormPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LargeFamilyInfoFormActivity_MembersInjector implements MembersInjector<LargeFamilyInfoFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * The field here is named presenter, so the matching setter is injectPresenter and the activity
   * field it writes is presenter.
   */
  private final Provider<LargeFamilyInfoFormPresenter> presenterProvider;

  /**
   * Stores the providers and does no other work. Any failure in building a dependency shows up
   * later, inside injectMembers.
   */
  private LargeFamilyInfoFormActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<LargeFamilyInfoFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LargeFamilyInfoFormActivity instance) {
    // The base activity's fields are filled before the presenter. If a provider's get throws, the
    // fields after it stay unset on the activity.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Uses the static setter below, so the field assignment lives in one place for this injector
    // and for other callers.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Hides the private constructor behind the MembersInjector interface.
   */
  public static MembersInjector<LargeFamilyInfoFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<LargeFamilyInfoFormPresenter> presenterProvider) {
    return new LargeFamilyInfoFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider);
  }

  /**
   * Assigns the field with no null check, so a null presenter from the caller is stored as it is.
   * The presenter field must stay visible to this package.
   */
  public static void injectPresenter(LargeFamilyInfoFormActivity instance,
      LargeFamilyInfoFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
