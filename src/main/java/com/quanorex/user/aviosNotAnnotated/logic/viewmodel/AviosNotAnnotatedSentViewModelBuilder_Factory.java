/*
 * Gives Dagger a new sent-screen view-model builder on each get() call. Its one LocalizationUtils
 * dependency comes from the provider passed to create().
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AviosNotAnnotatedSentViewModelBuilder_Factory implements Factory<AviosNotAnnotatedSentViewModelBuilder> {
  /**
   * Not called until get(), so creating the factory never triggers a localization lookup.
   */
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private AviosNotAnnotatedSentViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public AviosNotAnnotatedSentViewModelBuilder get() {
    // Each call yields a distinct builder; only the provider's scope decides whether the utils are
    // shared.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static AviosNotAnnotatedSentViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new AviosNotAnnotatedSentViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  /**
   * Direct construction path for callers that already hold the localization utils.
   */
  public static AviosNotAnnotatedSentViewModelBuilder newInstance(
      LocalizationUtils mLocalizationUtils) {
    return new AviosNotAnnotatedSentViewModelBuilder(mLocalizationUtils);
  }
}
