/*
 * Supplies SegmentSummaryViewModelBuilder instances to Dagger. The factory keeps one provider per
 * constructor argument, and on each get it pulls a DateUtils, a LocalizationUtils and a
 * FlightInfoViewModelBuilderHelper from them and calls the constructor through newInstance.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SegmentSummaryViewModelBuilder_Factory implements Factory<SegmentSummaryViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider;

  /**
   * Private, so instances come only from create.
   */
  private SegmentSummaryViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.flightInfoViewModelBuilderHelperProvider = flightInfoViewModelBuilderHelperProvider;
  }

  /**
   * The providers are resolved on every call, so each get returns a new builder. Whether the
   * dependencies themselves are shared depends on the providers.
   */
  @Override
  public SegmentSummaryViewModelBuilder get() {
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get(), flightInfoViewModelBuilderHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static SegmentSummaryViewModelBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<FlightInfoViewModelBuilderHelper> flightInfoViewModelBuilderHelperProvider) {
    return new SegmentSummaryViewModelBuilder_Factory(dateUtilsProvider, localizationUtilsProvider, flightInfoViewModelBuilderHelperProvider);
  }

  /**
   * Builds the class from ready dependencies without going through the providers.
   */
  public static SegmentSummaryViewModelBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils,
      FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper) {
    return new SegmentSummaryViewModelBuilder(dateUtils, localizationUtils, flightInfoViewModelBuilderHelper);
  }
}
