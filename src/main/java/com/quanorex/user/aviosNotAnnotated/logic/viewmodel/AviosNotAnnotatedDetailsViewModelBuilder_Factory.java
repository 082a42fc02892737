/*
 * Gives Dagger a new details view-model builder on each get() call. Its single LocalizationUtils
 * dependency is resolved from the provider that create() captured.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AviosNotAnnotatedDetailsViewModelBuilder_Factory implements Factory<AviosNotAnnotatedDetailsViewModelBuilder> {
  /**
   * Stored unresolved, so localization utils are looked up only when a builder is actually
   * requested.
   */
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private AviosNotAnnotatedDetailsViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public AviosNotAnnotatedDetailsViewModelBuilder get() {
    // Constructs a fresh builder per call; the factory keeps no builder of its own.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static AviosNotAnnotatedDetailsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new AviosNotAnnotatedDetailsViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  /**
   * Builds the details builder directly from a resolved LocalizationUtils, bypassing the provider.
   */
  public static AviosNotAnnotatedDetailsViewModelBuilder newInstance(
      LocalizationUtils mLocalizationUtils) {
    return new AviosNotAnnotatedDetailsViewModelBuilder(mLocalizationUtils);
  }
}
