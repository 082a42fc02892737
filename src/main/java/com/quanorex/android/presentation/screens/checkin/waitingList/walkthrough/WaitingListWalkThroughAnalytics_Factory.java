/*
 * Builds WaitingListWalkThroughAnalytics for Dagger: create() stores a provider of the analytics
 * interface, and each get() takes one value from it and passes it to newInstance(), which calls
 * the constructor.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WaitingListWalkThroughAnalytics_Factory implements Factory<WaitingListWalkThroughAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  /**
   * Private, so instances come only from create().
   */
  private WaitingListWalkThroughAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WaitingListWalkThroughAnalytics get() {
    // The provider is asked on every call, and newInstance() always uses new, so two calls never
    // return the same analytics object.
    return newInstance(analyticsManagerProvider.get());
  }

  public static WaitingListWalkThroughAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new WaitingListWalkThroughAnalytics_Factory(analyticsManagerProvider);
  }

  public static WaitingListWalkThroughAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new WaitingListWalkThroughAnalytics(analyticsManager);
  }
}
