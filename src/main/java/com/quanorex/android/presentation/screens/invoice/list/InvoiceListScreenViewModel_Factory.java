/*
 * Builds InvoiceListScreenViewModel instances for Dagger from three Providers: ParameterService,
 * InvoiceListCalculations and GetCountriesUseCase. The get method resolves each provider and
 * passes the values, in constructor order, to newInstance, which calls the view model constructor.
 * create only stores the providers.
 */
package com.quanorex.android.presentation.screens.invoice.list;

import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.domain.useCases.location.GetCountriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceListScreenViewModel_Factory implements Factory<InvoiceListScreenViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<InvoiceListCalculations> invoiceListCalculationsProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  public InvoiceListScreenViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<InvoiceListCalculations> invoiceListCalculationsProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.invoiceListCalculationsProvider = invoiceListCalculationsProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
  }

  @Override
  public InvoiceListScreenViewModel get() {
    // Each provider is asked once per view model built; the positional order must match
    // newInstance and the constructor.
    return newInstance(parameterServiceProvider.get(), invoiceListCalculationsProvider.get(), getCountriesUseCaseProvider.get());
  }

  /**
   * Nothing is resolved here; dependencies are fetched only when get is called.
   */
  public static InvoiceListScreenViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<InvoiceListCalculations> invoiceListCalculationsProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    return new InvoiceListScreenViewModel_Factory(parameterServiceProvider, invoiceListCalculationsProvider, getCountriesUseCaseProvider);
  }

  public static InvoiceListScreenViewModel newInstance(ParameterService parameterService,
      InvoiceListCalculations invoiceListCalculations, GetCountriesUseCase getCountriesUseCase) {
    // No checks are made, so null arguments reach the constructor unchanged.
    return new InvoiceListScreenViewModel(parameterService, invoiceListCalculations, getCountriesUseCase);
  }
}
