/*
 * Builds SendInvitationAnalytics objects for the dependency graph. create keeps one provider of
 * the analytics interface. Each get asks that provider for the interface and passes it to
 * newInstance, which calls the constructor.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendInvitationAnalytics_Factory implements Factory<SendInvitationAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private SendInvitationAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SendInvitationAnalytics get() {
    // The provider is asked again on every call, so whether instances share one analytics manager
    // depends on the provider, not on this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static SendInvitationAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new SendInvitationAnalytics_Factory(analyticsManagerProvider);
  }

  public static SendInvitationAnalytics newInstance(IBAnalyticsBaseInterface analyticsManager) {
    return new SendInvitationAnalytics(analyticsManager);
  }
}
