/*
 * Builds MyFrequentCompanionsAnalytics objects for the dependency graph. create keeps one provider
 * of the analytics interface. Each get asks that provider for the interface and passes it to
 * newInstance, which calls the constructor directly.
 */
package com.quanorex.android.features.user.features.frequentcompanions;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyFrequentCompanionsAnalytics_Factory implements Factory<MyFrequentCompanionsAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private MyFrequentCompanionsAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MyFrequentCompanionsAnalytics get() {
    // The provider is consulted on every call, so whether instances share one analytics manager
    // depends on how that provider is scoped.
    return newInstance(analyticsManagerProvider.get());
  }

  public static MyFrequentCompanionsAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new MyFrequentCompanionsAnalytics_Factory(analyticsManagerProvider);
  }

  public static MyFrequentCompanionsAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new MyFrequentCompanionsAnalytics(analyticsManager);
  }
}
