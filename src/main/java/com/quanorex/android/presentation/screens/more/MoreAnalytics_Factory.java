/*
 * Builds MoreAnalytics instances for dependency injection from two providers, one for the
 * analytics manager and one for the string provider. create wraps the providers without resolving
 * them. Each get call resolves both and hands them to newInstance, which calls the MoreAnalytics
 * constructor.
 */
package com.quanorex.android.presentation.screens.more;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.utils.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoreAnalytics_Factory implements Factory<MoreAnalytics> {
  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<StringProvider> stringProvider;

  private MoreAnalytics_Factory(Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<StringProvider> stringProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MoreAnalytics get() {
    // Each call asks both providers again and returns a new MoreAnalytics. Whether the two
    // dependencies are shared between calls depends on how their providers are bound, not on this
    // class.
    return newInstance(analyticsManagerProvider.get(), stringProvider.get());
  }

  public static MoreAnalytics_Factory create(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<StringProvider> stringProvider) {
    return new MoreAnalytics_Factory(analyticsManagerProvider, stringProvider);
  }

  public static MoreAnalytics newInstance(IBAnalyticsManagerInterface analyticsManager,
      StringProvider stringProvider) {
    return new MoreAnalytics(analyticsManager, stringProvider);
  }
}
