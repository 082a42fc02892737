/*
 * Fills a RouteFragment's presenter and analytics-manager fields from Dagger providers. create
 * stores the two providers. Each injectMembers call asks both providers for a value and hands the
 * values to the static setters. The setters assign the fragment's fields directly, so those fields
 * must be reachable from this package.
 */
package com.quanorex.flightStatus.route.ui;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.flightStatus.route.logic.RoutePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  /**
   * Providers are kept instead of values so that each injection draws its dependencies at the
   * moment the fragment is injected.
   */
  private final Provider<RoutePresenter> presenterProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private RouteFragment_MembersInjector(Provider<RoutePresenter> presenterProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  public static MembersInjector<RouteFragment> create(Provider<RoutePresenter> presenterProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new RouteFragment_MembersInjector(presenterProvider, ibAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    // The presenter is assigned before the analytics manager. Whether two fragments share a
    // presenter depends only on what the provider returns on each get.
    injectPresenter(instance, presenterProvider.get());
    injectIbAnalyticsManager(instance, ibAnalyticsManagerProvider.get());
  }

  /**
   * Static so that a caller already holding a presenter can assign it without building an
   * injector.
   */
  public static void injectPresenter(RouteFragment instance, RoutePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectIbAnalyticsManager(RouteFragment instance,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    instance.ibAnalyticsManager = ibAnalyticsManager;
  }
}
