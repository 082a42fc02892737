/*
 * Supplies VipLoungesInvitationsAnalytics objects to Dagger. get() pulls an
 * IBAnalyticsBaseInterface from the held provider and passes it through newInstance to the
 * constructor. Each get() call therefore builds a new analytics object around whatever the
 * provider returns at that moment.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VipLoungesInvitationsAnalytics_Factory implements Factory<VipLoungesInvitationsAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> ibAnalyticsManagerProvider;

  private VipLoungesInvitationsAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> ibAnalyticsManagerProvider) {
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public VipLoungesInvitationsAnalytics get() {
    return newInstance(ibAnalyticsManagerProvider.get());
  }

  /**
   * This is the only way to build the factory from outside, because the constructor is private.
   */
  public static VipLoungesInvitationsAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> ibAnalyticsManagerProvider) {
    return new VipLoungesInvitationsAnalytics_Factory(ibAnalyticsManagerProvider);
  }

  public static VipLoungesInvitationsAnalytics newInstance(
      IBAnalyticsBaseInterface ibAnalyticsManager) {
    return new VipLoungesInvitationsAnalytics(ibAnalyticsManager);
  }
}
