/*
 * Makes LargeFamilyInfoFormViewModelBuilder objects, each needing only LocalizationUtils. get
 * takes a value from the provider on every call and passes it to newInstance. Every builder is
 * therefore new, while whether builders share one LocalizationUtils depends on the provider.
 */
package com.quanorex.user.largeFamilyForm.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LargeFamilyInfoFormViewModelBuilder_Factory implements Factory<LargeFamilyInfoFormViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private LargeFamilyInfoFormViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public LargeFamilyInfoFormViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static LargeFamilyInfoFormViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new LargeFamilyInfoFormViewModelBuilder_Factory(localizationUtilsProvider);
  }

  /**
   * Skips providers for callers that already hold a LocalizationUtils.
   */
  public static LargeFamilyInfoFormViewModelBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new LargeFamilyInfoFormViewModelBuilder(localizationUtils);
  }
}
