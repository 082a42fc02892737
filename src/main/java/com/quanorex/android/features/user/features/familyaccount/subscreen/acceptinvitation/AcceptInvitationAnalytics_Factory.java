/*
 * Builds an AcceptInvitationAnalytics for Dagger from a provider of IBAnalyticsBaseInterface.
 * create wraps the provider, get resolves it on each call, and newInstance runs the constructor.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptInvitationAnalytics_Factory implements Factory<AcceptInvitationAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private AcceptInvitationAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AcceptInvitationAnalytics get() {
    // Every call builds a new analytics object. Whether the analytics manager behind it is shared
    // depends on how its provider is bound.
    return newInstance(analyticsManagerProvider.get());
  }

  public static AcceptInvitationAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new AcceptInvitationAnalytics_Factory(analyticsManagerProvider);
  }

  public static AcceptInvitationAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new AcceptInvitationAnalytics(analyticsManager);
  }
}
