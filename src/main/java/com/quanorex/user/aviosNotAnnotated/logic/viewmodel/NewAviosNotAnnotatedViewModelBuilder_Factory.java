/*
 * Supplies the new-entry view-model builder, which depends on localization, date and validation
 * utilities. Each dependency has its own provider, captured unchanged by create(). All three are
 * resolved together in get() just before the builder's constructor runs, so a new builder and a
 * fresh lookup happen per request.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewAviosNotAnnotatedViewModelBuilder_Factory implements Factory<NewAviosNotAnnotatedViewModelBuilder> {
  /**
   * This provider and the two below are only stored here; none is called before get().
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private NewAviosNotAnnotatedViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public NewAviosNotAnnotatedViewModelBuilder get() {
    // Resolves the providers left to right: localization, then date, then validation. If one of
    // them throws, the ones after it are never called and no builder is made.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), validationUtilsProvider.get());
  }

  /**
   * Providers must be passed in this order; their types differ, so a swapped pair fails to
   * compile.
   */
  public static NewAviosNotAnnotatedViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<ValidationUtils> validationUtilsProvider) {
    return new NewAviosNotAnnotatedViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, validationUtilsProvider);
  }

  /**
   * Argument order mirrors the builder's constructor. Use this path when the three utilities are
   * already resolved.
   */
  public static NewAviosNotAnnotatedViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, DateUtils dateUtils,
      ValidationUtils validationUtils) {
    return new NewAviosNotAnnotatedViewModelBuilder(localizationUtils, dateUtils, validationUtils);
  }
}
