/*
 * Dagger factory that builds a CheckinSegmentViewModelFactory from a single DateUtils provider,
 * obtained through create().
 */
package com.quanorex.checkin.common.logic.viewModels.builders;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinSegmentViewModelFactory_Factory implements Factory<CheckinSegmentViewModelFactory> {
  private final Provider<DateUtils> dateUtilsProvider;

  private CheckinSegmentViewModelFactory_Factory(Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public CheckinSegmentViewModelFactory get() {
    // DateUtils is resolved on every call and a new CheckinSegmentViewModelFactory is built each
    // time. Whether DateUtils is shared depends on how its provider is bound.
    return newInstance(dateUtilsProvider.get());
  }

  public static CheckinSegmentViewModelFactory_Factory create(
      Provider<DateUtils> dateUtilsProvider) {
    return new CheckinSegmentViewModelFactory_Factory(dateUtilsProvider);
  }

  public static CheckinSegmentViewModelFactory newInstance(DateUtils dateUtils) {
    return new CheckinSegmentViewModelFactory(dateUtils);
  }
}
