/*
 * Lets Dagger create SliceSummaryViewModelBuilder from providers of DateUtils, LocalizationUtils
 * and SegmentSummaryViewModelBuilder. Each get asks every provider once and passes the results to
 * the constructor via newInstance.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SliceSummaryViewModelBuilder_Factory implements Factory<SliceSummaryViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SegmentSummaryViewModelBuilder> segmentSummaryViewModelBuilderProvider;

  private SliceSummaryViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SegmentSummaryViewModelBuilder> segmentSummaryViewModelBuilderProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.segmentSummaryViewModelBuilderProvider = segmentSummaryViewModelBuilderProvider;
  }

  /**
   * Returns a new builder on each call. The segment builder it receives is whatever its provider
   * returns at that moment.
   */
  @Override
  public SliceSummaryViewModelBuilder get() {
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get(), segmentSummaryViewModelBuilderProvider.get());
  }

  /**
   * The static entry point for wiring. It only stores the providers and resolves none of them yet.
   */
  public static SliceSummaryViewModelBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SegmentSummaryViewModelBuilder> segmentSummaryViewModelBuilderProvider) {
    return new SliceSummaryViewModelBuilder_Factory(dateUtilsProvider, localizationUtilsProvider, segmentSummaryViewModelBuilderProvider);
  }

  /**
   * The direct construction path that get also uses; it can be called without providers.
   */
  public static SliceSummaryViewModelBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils,
      SegmentSummaryViewModelBuilder segmentSummaryViewModelBuilder) {
    return new SliceSummaryViewModelBuilder(dateUtils, localizationUtils, segmentSummaryViewModelBuilder);
  }
}
