/*
 * Dagger Factory for FlightInfoViewModelFactory. create wraps a DateUtils provider; each get
 * fetches a DateUtils from it and passes it to newInstance, producing a new
 * FlightInfoViewModelFactory per call. The private constructor leaves create as the only way in.
 */
package com.quanorex.checkin.ui.viewModels.factories;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightInfoViewModelFactory_Factory implements Factory<FlightInfoViewModelFactory> {
  private final Provider<DateUtils> dateUtilsProvider;

  private FlightInfoViewModelFactory_Factory(Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public FlightInfoViewModelFactory get() {
    return newInstance(dateUtilsProvider.get());
  }

  public static FlightInfoViewModelFactory_Factory create(Provider<DateUtils> dateUtilsProvider) {
    return new FlightInfoViewModelFactory_Factory(dateUtilsProvider);
  }

  public static FlightInfoViewModelFactory newInstance(DateUtils dateUtils) {
    return new FlightInfoViewModelFactory(dateUtils);
  }
}
