/*
 * Supplies CalendarRepositoryImpl objects through Dagger's Factory interface by wrapping one
 * CalendarDataSource provider. create stores the provider, and get reads it on every call before
 * handing the value to newInstance.
 */
package com.quanorex.android.data.repository.calendar;

import com.quanorex.android.data.datasource.calendar.CalendarDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalendarRepositoryImpl_Factory implements Factory<CalendarRepositoryImpl> {
  private final Provider<CalendarDataSource> dataSourceProvider;

  private CalendarRepositoryImpl_Factory(Provider<CalendarDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CalendarRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static CalendarRepositoryImpl_Factory create(
      Provider<CalendarDataSource> dataSourceProvider) {
    return new CalendarRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * newInstance skips the provider and can be called directly with a data source that has already
   * been built.
   */
  public static CalendarRepositoryImpl newInstance(CalendarDataSource dataSource) {
    return new CalendarRepositoryImpl(dataSource);
  }
}
