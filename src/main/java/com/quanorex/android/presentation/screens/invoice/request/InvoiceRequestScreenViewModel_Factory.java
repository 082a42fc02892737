/*
 * Builds InvoiceRequestScreenViewModel instances for Dagger from five Providers, one per
 * constructor dependency. The get method asks each provider for a value and passes them to
 * newInstance, in this order: calculations, ParameterService, LocalizationUtils, ValidationUtils
 * and GetStatesOfCountryUseCase. newInstance then calls the view model constructor. create only
 * stores the providers, and newInstance works alone when the values are already resolved.
 */
package com.quanorex.android.presentation.screens.invoice.request;

import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.useCases.location.GetStatesOfCountryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRequestScreenViewModel_Factory implements Factory<InvoiceRequestScreenViewModel> {
  /**
   * Providers are held rather than values, so each get call resolves every dependency again,
   * subject to each binding's scope.
   */
  private final Provider<InvoiceRequestCalculations> invoiceRequestCalculationsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider;

  public InvoiceRequestScreenViewModel_Factory(
      Provider<InvoiceRequestCalculations> invoiceRequestCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider) {
    this.invoiceRequestCalculationsProvider = invoiceRequestCalculationsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.getStatesOfCountryUseCaseProvider = getStatesOfCountryUseCaseProvider;
  }

  @Override
  public InvoiceRequestScreenViewModel get() {
    // Argument order here follows the constructor, not the order the other two view model
    // factories use, so compare against newInstance when editing.
    return newInstance(invoiceRequestCalculationsProvider.get(), parameterServiceProvider.get(), localizationUtilsProvider.get(), validationUtilsProvider.get(), getStatesOfCountryUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public static InvoiceRequestScreenViewModel_Factory create(
      Provider<InvoiceRequestCalculations> invoiceRequestCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider) {
    return new InvoiceRequestScreenViewModel_Factory(invoiceRequestCalculationsProvider, parameterServiceProvider, localizationUtilsProvider, validationUtilsProvider, getStatesOfCountryUseCaseProvider);
  }

  public static InvoiceRequestScreenViewModel newInstance(
      InvoiceRequestCalculations invoiceRequestCalculations, ParameterService parameterService,
      LocalizationUtils localizationUtils, ValidationUtils validationUtils,
      GetStatesOfCountryUseCase getStatesOfCountryUseCase) {
    // Passes its arguments straight through with no null checks.
    return new InvoiceRequestScreenViewModel(invoiceRequestCalculations, parameterService, localizationUtils, validationUtils, getStatesOfCountryUseCase);
  }
}
