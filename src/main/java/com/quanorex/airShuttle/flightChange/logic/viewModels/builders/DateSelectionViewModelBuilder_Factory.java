/*
 * Supplies DateSelectionViewModelBuilder instances to Dagger by holding a provider for each of its
 * three dependencies. get asks every provider for a value on each call and passes the values to
 * newInstance, so whether dependencies are shared depends on how those providers are scoped. The
 * constructor is private, so create is the way to obtain the factory; newInstance builds directly
 * from dependencies that are already at hand.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateSelectionViewModelBuilder_Factory implements Factory<DateSelectionViewModelBuilder> {
  private final Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private DateSelectionViewModelBuilder_Factory(
      Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider, Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    this.segmentViewModelBuilderProvider = segmentViewModelBuilderProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public DateSelectionViewModelBuilder get() {
    // The argument order must match the builder's constructor: segment builder, then date utils,
    // then localization utils.
    return newInstance(segmentViewModelBuilderProvider.get(), dateUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static DateSelectionViewModelBuilder_Factory create(
      Provider<SegmentInfoViewModelBuilder> segmentViewModelBuilderProvider, Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider) {
    return new DateSelectionViewModelBuilder_Factory(segmentViewModelBuilderProvider, dateUtilsProvider, localizationUtilsProvider);
  }

  public static DateSelectionViewModelBuilder newInstance(
      SegmentInfoViewModelBuilder segmentViewModelBuilder, DateUtils dateUtils, LocalizationUtils localizationUtils) {
    return new DateSelectionViewModelBuilder(segmentViewModelBuilder, dateUtils, localizationUtils);
  }
}
