/*
 * Fills a list activity's injected fields after the object has been constructed. injectMembers
 * first sets four inherited services through the base class's injector: user storage, cache,
 * notification manager and connection manager. It then assigns this screen's presenter and list
 * adapter directly. create() captures each provider once, and every injection asks all six for
 * values, so injecting the same activity again overwrites every field.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.aviosNotAnnotated.logic.AviosNotAnnotatedPresenter;
import com.quanorex.user.aviosNotAnnotated.logic.adapter.AviosNotAnnotatedListAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AviosNotAnnotatedActivity_MembersInjector implements MembersInjector<AviosNotAnnotatedActivity> {
  /**
   * These four providers feed inherited fields; their values go through the base class's injector
   * rather than being set here.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * Providers for this screen's own fields, assigned by injectMPresenter and injectMAdapter.
   */
  private final Provider<AviosNotAnnotatedPresenter> mPresenterProvider;

  private final Provider<AviosNotAnnotatedListAdapter> mAdapterProvider;

  private AviosNotAnnotatedActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AviosNotAnnotatedPresenter> mPresenterProvider,
      Provider<AviosNotAnnotatedListAdapter> mAdapterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(AviosNotAnnotatedActivity instance) {
    // The inherited fields use the same four base-injector calls as the details and sent injectors
    // in this package, so only the last two lines are specific to this screen.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Presenter and adapter each come from a fresh provider call. If either throws, the fields
    // already assigned above stay set and the later ones stay untouched.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Expects the six providers in the declared order; swapping two of different types fails to
   * compile.
   */
  public static MembersInjector<AviosNotAnnotatedActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AviosNotAnnotatedPresenter> mPresenterProvider,
      Provider<AviosNotAnnotatedListAdapter> mAdapterProvider) {
    return new AviosNotAnnotatedActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider, mAdapterProvider);
  }

  /**
   * Writes the field directly, which works because mPresenter is visible from this package. A null
   * argument is stored as given.
   */
  public static void injectMPresenter(AviosNotAnnotatedActivity instance,
      AviosNotAnnotatedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Same direct assignment for the adapter, usable without providers when the adapter is already
   * built.
   */
  public static void injectMAdapter(AviosNotAnnotatedActivity instance,
      AviosNotAnnotatedListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
