/*
 * Builds an InvoiceRequestScreenViewModel for Dagger from five providers that are kept when the
 * factory is made. Each get() call reads every provider once and passes the values to newInstance,
 * which calls the view model's constructor with the parameters in the same order. The constructor
 * is private, so the factory is only made through create().
 */
package com.quanorex.android.features.mmb.features.invoice.request;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceRequestScreenViewModel_Factory implements Factory<InvoiceRequestScreenViewModel> {
  private final Provider<InvoiceRequestCalculations> invoiceRequestCalculationsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider;

  /**
   * The parameter order here, in create() and in newInstance() must line up with the view model's
   * constructor. All five types are distinct, so putting an argument in the wrong place would not
   * compile rather than quietly swap dependencies.
   */
  private InvoiceRequestScreenViewModel_Factory(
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
    // Each call asks all five providers again, so every view model gets whatever they hand out at
    // that moment, shared or fresh according to their own scoping. The calculations, parameter
    // service, localization, validation and states use case are passed in that order.
    return newInstance(invoiceRequestCalculationsProvider.get(), parameterServiceProvider.get(), localizationUtilsProvider.get(), validationUtilsProvider.get(), getStatesOfCountryUseCaseProvider.get());
  }

  public static InvoiceRequestScreenViewModel_Factory create(
      Provider<InvoiceRequestCalculations> invoiceRequestCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider) {
    return new InvoiceRequestScreenViewModel_Factory(invoiceRequestCalculationsProvider, parameterServiceProvider, localizationUtilsProvider, validationUtilsProvider, getStatesOfCountryUseCaseProvider);
  }

  /**
   * This is static so a caller that already holds resolved dependencies can build the view model
   * directly without any providers.
   */
  public static InvoiceRequestScreenViewModel newInstance(
      InvoiceRequestCalculations invoiceRequestCalculations, ParameterService parameterService,
      LocalizationUtils localizationUtils, ValidationUtils validationUtils,
      GetStatesOfCountryUseCase getStatesOfCountryUseCase) {
    return new InvoiceRequestScreenViewModel(invoiceRequestCalculations, parameterService, localizationUtils, validationUtils, getStatesOfCountryUseCase);
  }
}
