/*
 * Hands out MandatoryDocumentFieldsBuilder instances through Dagger's Factory interface. Three
 * providers, for localization, date utilities and validation, are held as given. On each get()
 * call every provider is asked for its value, and newInstance constructs a new builder from the
 * three results. create() only wraps the providers, so no dependency is resolved until get() is
 * called.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MandatoryDocumentFieldsBuilder_Factory implements Factory<MandatoryDocumentFieldsBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  public MandatoryDocumentFieldsBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  /**
   * The providers are asked in declaration order, localization, then dates, then validation, which
   * also matches the constructor's parameter order.
   */
  @Override
  public MandatoryDocumentFieldsBuilder get() {
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), validationUtilsProvider.get());
  }

  public static MandatoryDocumentFieldsBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new MandatoryDocumentFieldsBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, validationUtilsProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the builder directly, without
   * any provider.
   */
  public static MandatoryDocumentFieldsBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, ValidationUtils validationUtils) {
    return new MandatoryDocumentFieldsBuilder(localizationUtils, dateUtils, validationUtils);
  }
}
