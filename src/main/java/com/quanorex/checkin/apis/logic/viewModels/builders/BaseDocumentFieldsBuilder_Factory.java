/*
 * Dagger factory for BaseDocumentFieldsBuilder, holding providers for the localization, date and
 * validation helpers. get() pulls one value from each provider, in that order, and passes them to
 * newInstance, which simply calls the constructor. create wraps a set of providers in a new
 * factory.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseDocumentFieldsBuilder_Factory implements Factory<BaseDocumentFieldsBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  public BaseDocumentFieldsBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  /**
   * Nothing is cached: each call constructs a new builder, and whether its dependencies are shared
   * is up to the providers.
   */
  @Override
  public BaseDocumentFieldsBuilder get() {
    return newInstance(
        localizationUtilsProvider.get(),
        dateUtilsProvider.get(),
        validationUtilsProvider.get());
  }

  public static BaseDocumentFieldsBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new BaseDocumentFieldsBuilder_Factory(
        localizationUtilsProvider,
        dateUtilsProvider,
        validationUtilsProvider);
  }

  public static BaseDocumentFieldsBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, ValidationUtils validationUtils) {
    return new BaseDocumentFieldsBuilder(localizationUtils, dateUtils, validationUtils);
  }
}
