/*
 * Builds SearchAnalytics instances for dependency injection from a single analytics-manager
 * provider. create stores the provider unresolved, and get resolves it on every call before
 * passing it to newInstance.
 */
package com.quanorex.android.presentation.screens.mytrips;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchAnalytics_Factory implements Factory<SearchAnalytics> {
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private SearchAnalytics_Factory(
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public SearchAnalytics get() {
    // Each call resolves the provider again and returns a new SearchAnalytics rather than a cached
    // one.
    return newInstance(ibAnalyticsManagerProvider.get());
  }

  public static SearchAnalytics_Factory create(
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new SearchAnalytics_Factory(ibAnalyticsManagerProvider);
  }

  public static SearchAnalytics newInstance(IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new SearchAnalytics(ibAnalyticsManager);
  }
}
