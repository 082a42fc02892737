/*
 * Builds PaymentConfirmationViewModelBuilder instances for dependency injection. It keeps a
 * provider for each of the two constructor dependencies and, on every get(), pulls a value from
 * each and passes them to newInstance. create wraps the providers into a factory, while
 * newInstance builds directly from values that are already resolved.
 */
package com.quanorex.common.payment.confirmation.logic.viewModels.builders;

import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfirmationViewModelBuilder_Factory implements Factory<PaymentConfirmationViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public PaymentConfirmationViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public PaymentConfirmationViewModelBuilder get() {
    // Each call resolves both providers anew, so whether two builders share the same utilities
    // depends on how those providers are scoped.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static PaymentConfirmationViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new PaymentConfirmationViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider);
  }

  public static PaymentConfirmationViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils) {
    return new PaymentConfirmationViewModelBuilder(localizationUtils, dateUtils);
  }
}
