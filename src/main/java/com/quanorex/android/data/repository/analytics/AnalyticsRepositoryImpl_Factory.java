/*
 * Builds AnalyticsRepositoryImpl objects for Dagger from an AnalyticsDataSource, a DeviceDetails
 * object and an IBAnalyticsBaseInterface implementation. create captures the three providers. get
 * resolves them and forwards the values to newInstance, whose parameter order matches the
 * constructor's.
 */
package com.quanorex.android.data.repository.analytics;

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface;
import com.quanorex.android.common.common.utils.DeviceDetails;
import com.quanorex.android.data.datasource.analytics.AnalyticsDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  private final Provider<AnalyticsDataSource> dataSourceProvider;

  private final Provider<DeviceDetails> deviceDetailsProvider;

  /**
   * Typed as the IBAnalyticsBaseInterface interface, so whichever implementation that binding
   * supplies is what the repository receives.
   */
  private final Provider<IBAnalyticsBaseInterface> analyticsManagerProvider;

  private AnalyticsRepositoryImpl_Factory(Provider<AnalyticsDataSource> dataSourceProvider,
      Provider<DeviceDetails> deviceDetailsProvider,
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.deviceDetailsProvider = deviceDetailsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The data source, device details and analytics manager are resolved in that order, and a new
   * repository is created on each call; a provider that throws stops construction before the
   * constructor runs.
   */
  @Override
  public AnalyticsRepositoryImpl get() {
    return newInstance(dataSourceProvider.get(), deviceDetailsProvider.get(), analyticsManagerProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(
      Provider<AnalyticsDataSource> dataSourceProvider,
      Provider<DeviceDetails> deviceDetailsProvider,
      Provider<IBAnalyticsBaseInterface> analyticsManagerProvider) {
    return new AnalyticsRepositoryImpl_Factory(dataSourceProvider, deviceDetailsProvider, analyticsManagerProvider);
  }

  public static AnalyticsRepositoryImpl newInstance(AnalyticsDataSource dataSource,
      DeviceDetails deviceDetails, IBAnalyticsBaseInterface analyticsManager) {
    return new AnalyticsRepositoryImpl(dataSource, deviceDetails, analyticsManager);
  }
}
