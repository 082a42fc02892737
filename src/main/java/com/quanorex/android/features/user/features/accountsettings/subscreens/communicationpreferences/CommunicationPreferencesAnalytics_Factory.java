/*
 * Builds CommunicationPreferencesAnalytics objects for Dagger. The factory is obtained through
 * create(), since its constructor is private, and it holds the injected provider. Each get() call
 * pulls an analytics manager from that provider and passes it to newInstance, which runs the
 * constructor.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommunicationPreferencesAnalytics_Factory implements Factory<CommunicationPreferencesAnalytics> {
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private CommunicationPreferencesAnalytics_Factory(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CommunicationPreferencesAnalytics get() {
    // The provider is read on every call, and newInstance always calls new, so each get() returns
    // a fresh analytics object.
    return newInstance(analyticsManagerProvider.get());
  }

  public static CommunicationPreferencesAnalytics_Factory create(
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new CommunicationPreferencesAnalytics_Factory(analyticsManagerProvider);
  }

  public static CommunicationPreferencesAnalytics newInstance(
      IBAnalyticsBaseInterface analyticsManager) {
    return new CommunicationPreferencesAnalytics(analyticsManager);
  }
}
