/*
 * Dagger factory for CheckinSegmentStatusViewModelBuilder that stores a Provider of
 * LocalizationUtils. get asks the provider again on every call and wraps the result in a new
 * builder, so whether builders share a LocalizationUtils depends on the provider passed to create.
 */
package com.quanorex.airShuttle.common.logic.viewModels.builders;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinSegmentStatusViewModelBuilder_Factory implements Factory<CheckinSegmentStatusViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private CheckinSegmentStatusViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public CheckinSegmentStatusViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get is called.
   */
  public static CheckinSegmentStatusViewModelBuilder_Factory create(Provider<LocalizationUtils> localizationUtilsProvider) {
    return new CheckinSegmentStatusViewModelBuilder_Factory(localizationUtilsProvider);
  }

  /**
   * Builds straight from a ready LocalizationUtils, without any provider.
   */
  public static CheckinSegmentStatusViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new CheckinSegmentStatusViewModelBuilder(localizationUtils);
  }
}
