/*
 * Builds PriceCalendarDataSource from a PriceCalendarCloudService and a
 * RemoteDataSourceErrorHandler. It has the same shape as the itinerary factory: create stores the
 * providers, get resolves them, and newInstance calls the constructor.
 */
package com.quanorex.android.data.bookingsearch.datasource.calendar;

import com.quanorex.android.data.bookingsearch.services.calendar.PriceCalendarCloudService;
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceCalendarDataSource_Factory
    implements Factory<PriceCalendarDataSource> {
  /**
   * Typed to the cloud calendar service, so the graph must bind PriceCalendarCloudService for this
   * factory to resolve.
   */
  private final Provider<PriceCalendarCloudService> serviceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private PriceCalendarDataSource_Factory(
      Provider<PriceCalendarCloudService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public PriceCalendarDataSource get() {
    // Returns a new data source on each call. Whether the service or handler is shared depends on
    // how their providers are scoped.
    return newInstance(serviceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static PriceCalendarDataSource_Factory create(
      Provider<PriceCalendarCloudService> serviceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new PriceCalendarDataSource_Factory(
        serviceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Builds the data source directly from given dependencies, bypassing providers.
   */
  public static PriceCalendarDataSource newInstance(
      PriceCalendarCloudService service,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new PriceCalendarDataSource(service, remoteDataSourceErrorHandler);
  }
}
