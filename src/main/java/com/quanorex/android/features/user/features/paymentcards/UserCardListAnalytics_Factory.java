/*
 * Builds UserCardListAnalytics objects for Dagger from a provider of the analytics manager
 * interface. create stores that provider. Each later get asks the provider for a manager and
 * passes it to newInstance, which constructs a new UserCardListAnalytics.
 */
package com.quanorex.android.features.user.features.paymentcards;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCardListAnalytics_Factory implements Factory<UserCardListAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private UserCardListAnalytics_Factory(Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UserCardListAnalytics get() {
    // The provider is queried on every get, not when the factory is created, so the manager is
    // resolved only when analytics are requested.
    return newInstance(analyticsManagerProvider.get());
  }

  public static UserCardListAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new UserCardListAnalytics_Factory(analyticsManagerProvider);
  }

  public static UserCardListAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new UserCardListAnalytics(analyticsManager);
  }
}
