/*
 * Builds PriceCalendarRepositoryImpl objects from a PriceCalendarDataSource and a
 * PriceCalendarRequestDTOMapper. create() keeps one provider for each. get() asks both providers
 * for a value and passes them to newInstance, which runs the constructor, so a fresh repository
 * comes back on every call.
 */
package com.quanorex.android.data.bookingsearch.repository.calendar;

import com.quanorex.android.data.bookingsearch.datasource.calendar.PriceCalendarDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceCalendarRepositoryImpl_Factory implements Factory<PriceCalendarRepositoryImpl> {
  private final Provider<PriceCalendarDataSource> dataSourceProvider;

  private final Provider<PriceCalendarRequestDTOMapper> mapperProvider;

  private PriceCalendarRepositoryImpl_Factory(Provider<PriceCalendarDataSource> dataSourceProvider,
      Provider<PriceCalendarRequestDTOMapper> mapperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PriceCalendarRepositoryImpl get() {
    // The data source is fetched before the mapper, matching the constructor's parameter order.
    // Both are resolved on each call rather than when the factory is built.
    return newInstance(dataSourceProvider.get(), mapperProvider.get());
  }

  public static PriceCalendarRepositoryImpl_Factory create(
      Provider<PriceCalendarDataSource> dataSourceProvider,
      Provider<PriceCalendarRequestDTOMapper> mapperProvider) {
    return new PriceCalendarRepositoryImpl_Factory(dataSourceProvider, mapperProvider);
  }

  public static PriceCalendarRepositoryImpl newInstance(PriceCalendarDataSource dataSource,
      PriceCalendarRequestDTOMapper mapper) {
    return new PriceCalendarRepositoryImpl(dataSource, mapper);
  }
}
