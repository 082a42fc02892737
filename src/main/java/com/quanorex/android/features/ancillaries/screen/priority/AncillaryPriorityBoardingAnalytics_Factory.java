/*
 * Builds AncillaryPriorityBoardingAnalytics objects from an IBAnalyticsBaseInterface provider:
 * create stores the provider, get resolves it and calls newInstance, and newInstance runs the
 * constructor. The view-model factory in this package takes a Provider of this same type as one of
 * its inputs.
 */
package com.quanorex.android.features.ancillaries.screen.priority;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillaryPriorityBoardingAnalytics_Factory implements Factory<AncillaryPriorityBoardingAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private AncillaryPriorityBoardingAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AncillaryPriorityBoardingAnalytics get() {
    // A new analytics object is made on every call, and the provider is queried each time rather
    // than once.
    return newInstance(analyticsManagerProvider.get());
  }

  public static AncillaryPriorityBoardingAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new AncillaryPriorityBoardingAnalytics_Factory(analyticsManagerProvider);
  }

  public static AncillaryPriorityBoardingAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new AncillaryPriorityBoardingAnalytics(analyticsManager);
  }
}
