/*
 * Supplies TravelPreferencesAnalytics objects to Dagger, building each one from whatever
 * IBAnalyticsBaseInterface the stored provider returns when get is called.
 */
package com.quanorex.android.features.user.features.travelpreferences;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TravelPreferencesAnalytics_Factory implements Factory<TravelPreferencesAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private TravelPreferencesAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TravelPreferencesAnalytics get() {
    // The provider is asked again on every call, so each get builds a new
    // TravelPreferencesAnalytics; whether they share one analytics manager depends on how that
    // provider is scoped.
    return newInstance(analyticsManagerProvider.get());
  }

  public static TravelPreferencesAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new TravelPreferencesAnalytics_Factory(analyticsManagerProvider);
  }

  public static TravelPreferencesAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    // Lets a caller that already holds an analytics manager build the object directly, with no
    // provider or factory instance.
    return new TravelPreferencesAnalytics(analyticsManager);
  }
}
