/*
 * Builds PersonalDetailsAnalytics objects for Dagger: the factory stores a provider of the
 * analytics interface, and each get call resolves that provider and hands the result to
 * newInstance, which calls the constructor.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalDetailsAnalytics_Factory implements Factory<PersonalDetailsAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private PersonalDetailsAnalytics_Factory(Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PersonalDetailsAnalytics get() {
    // The provider is resolved on every call, so whether callers share one analytics manager
    // depends on that provider's scope, not on this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static PersonalDetailsAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new PersonalDetailsAnalytics_Factory(analyticsManagerProvider);
  }

  public static PersonalDetailsAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new PersonalDetailsAnalytics(analyticsManager);
  }
}
