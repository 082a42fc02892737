/*
 * Supplies VisaDocumentFieldsBuilder instances for Dagger: get() pulls one LocalizationUtils, one
 * DateUtils and one ValidationUtils from the stored providers and passes them to the builder's
 * constructor through newInstance. create() wraps the three providers in a factory, and
 * newInstance() builds the object directly from values the caller already holds.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisaDocumentFieldsBuilder_Factory implements Factory<VisaDocumentFieldsBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  public VisaDocumentFieldsBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public VisaDocumentFieldsBuilder get() {
    // The providers are read again on every call, so whether the builder gets shared or fresh
    // dependencies depends on the scope behind each provider, not on this factory.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), validationUtilsProvider.get());
  }

  public static VisaDocumentFieldsBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new VisaDocumentFieldsBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, validationUtilsProvider);
  }

  public static VisaDocumentFieldsBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, ValidationUtils validationUtils) {
    return new VisaDocumentFieldsBuilder(localizationUtils, dateUtils, validationUtils);
  }
}
