/*
 * Supplies SliceInfoViewModelBuilder instances to Dagger. It keeps a DateUtils provider and a
 * LocalizationUtils provider, and get() reads each once per call and hands both to the builder's
 * constructor through newInstance(). create() only wraps the two providers without reading them.
 */
package com.quanorex.booking.availability.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliceInfoViewModelBuilder_Factory implements Factory<SliceInfoViewModelBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public SliceInfoViewModelBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public SliceInfoViewModelBuilder get() {
    // Argument order matches the builder constructor: date helper first, then localization helper.
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static SliceInfoViewModelBuilder_Factory create(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new SliceInfoViewModelBuilder_Factory(dateUtilsProvider, localizationUtilsProvider);
  }

  public static SliceInfoViewModelBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils) {
    return new SliceInfoViewModelBuilder(dateUtils, localizationUtils);
  }
}
