/*
 * Fills a BookingSearchActivity's dependencies after the activity exists, since its constructor
 * cannot receive them. create stores eight providers. injectMembers reads each provider once per
 * call and sets the fields. The first four go through BaseActivity_MembersInjector's static
 * setters for the base class members, then the presenter, analytics manager, parameter service and
 * navigator are assigned through this class's own static setters. Dependencies are resolved at
 * injection time, not when create runs.
 */
package com.quanorex.booking.search.ui;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.navigation.InitialNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.booking.search.logic.BookingSearchPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/** {@link MembersInjector} for {@link BookingSearchActivity}. */
public final class BookingSearchActivity_MembersInjector
    implements
        MembersInjector<BookingSearchActivity> {
  /**
   * The first four providers feed base-class members; the other four feed fields declared on
   * BookingSearchActivity itself.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<BookingSearchPresenter> presenterProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<InitialNavigator> initialNavigatorProvider;

  /**
   * Private, so instances come only from create; nothing is resolved here.
   */
  private BookingSearchActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BookingSearchPresenter> presenterProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<InitialNavigator> initialNavigatorProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.initialNavigatorProvider = initialNavigatorProvider;
  }

  @Override
  public void injectMembers(BookingSearchActivity instance) {
    BaseActivity_MembersInjector.injectUserStorageService(
        instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(
        instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(
        instance, connectionManagerProvider.get());
    // The activity's own fields are assigned directly, so those fields must not be private on
    // BookingSearchActivity.
    injectPresenter(instance, presenterProvider.get());
    injectIbAnalyticsManager(instance, ibAnalyticsManagerProvider.get());
    injectParameterService(instance, parameterServiceProvider.get());
    injectInitialNavigator(instance, initialNavigatorProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers only see
   * injectMembers.
   */
  public static MembersInjector<BookingSearchActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BookingSearchPresenter> presenterProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<InitialNavigator> initialNavigatorProvider) {
    return new BookingSearchActivity_MembersInjector(
        userStorageServiceProvider,
        cacheServiceProvider,
        iberiaNotificationManagerProvider,
        connectionManagerProvider,
        presenterProvider,
        ibAnalyticsManagerProvider,
        parameterServiceProvider,
        initialNavigatorProvider);
  }

  /**
   * Public and static so that another injector can set this field without an instance, the same
   * way this class calls BaseActivity_MembersInjector.
   */
  public static void injectPresenter(BookingSearchActivity instance,
      BookingSearchPresenter presenter) {
    // A plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.presenter = presenter;
  }

  public static void injectIbAnalyticsManager(BookingSearchActivity instance,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    // Overwrites any earlier value, so calling injectMembers again replaces the analytics manager.
    instance.ibAnalyticsManager = ibAnalyticsManager;
  }

  public static void injectParameterService(BookingSearchActivity instance,
      ParameterService parameterService) {
    // Same direct-assignment pattern as the other setters; the field must be visible from this
    // package.
    instance.parameterService = parameterService;
  }

  public static void injectInitialNavigator(BookingSearchActivity instance,
      InitialNavigator initialNavigator) {
    // Last step of injectMembers, so the navigator is the final field to be set.
    instance.initialNavigator = initialNavigator;
  }
}
