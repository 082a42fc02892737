/*
 * Builds UpsertCardAnalytics objects for Dagger from a provider of the analytics manager
 * interface. create stores that provider. Each later get asks the provider for a manager and
 * passes it to newInstance, which constructs a new UpsertCardAnalytics.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsertCardAnalytics_Factory implements Factory<UpsertCardAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private UpsertCardAnalytics_Factory(Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UpsertCardAnalytics get() {
    // The provider is queried on every get, not when the factory is created, so the manager is
    // resolved only when analytics are requested.
    return newInstance(analyticsManagerProvider.get());
  }

  public static UpsertCardAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new UpsertCardAnalytics_Factory(analyticsManagerProvider);
  }

  public static UpsertCardAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new UpsertCardAnalytics(analyticsManager);
  }
}
