/*
 * Supplies FlightChangesConfirmationViewModelBuilder to Dagger. The factory holds a single
 * DateUtils provider. get() reads it and passes the value to newInstance, which calls the
 * builder's constructor, so each get() returns a new builder.
 */
package com.quanorex.trips.flightChanges.logic.viewModel;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightChangesConfirmationViewModelBuilder_Factory implements Factory<FlightChangesConfirmationViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private FlightChangesConfirmationViewModelBuilder_Factory(
      Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public FlightChangesConfirmationViewModelBuilder get() {
    return newInstance(dateUtilsProvider.get());
  }

  /**
   * The only entry point for making this factory, since the constructor is private.
   */
  public static FlightChangesConfirmationViewModelBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider) {
    return new FlightChangesConfirmationViewModelBuilder_Factory(dateUtilsProvider);
  }

  public static FlightChangesConfirmationViewModelBuilder newInstance(DateUtils dateUtils) {
    return new FlightChangesConfirmationViewModelBuilder(dateUtils);
  }
}
