/*
 * Builds an InvoiceListScreenViewModel for Dagger. Three providers are stored when the factory is
 * made. Each get() call takes one value from each provider in a fixed order and passes them to
 * newInstance, which calls the view model's constructor. The constructor is private, so the
 * factory can only be obtained through create().
 */
package com.quanorex.android.features.mmb.features.invoice.list;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceListScreenViewModel_Factory implements Factory<InvoiceListScreenViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<InvoiceListCalculations> invoiceListCalculationsProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  private InvoiceListScreenViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<InvoiceListCalculations> invoiceListCalculationsProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.invoiceListCalculationsProvider = invoiceListCalculationsProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
  }

  @Override
  public InvoiceListScreenViewModel get() {
    // Every call asks all three providers again, so whether the view model gets shared or fresh
    // dependencies depends on how those providers are scoped. The argument order must match
    // newInstance's parameters.
    return newInstance(parameterServiceProvider.get(), invoiceListCalculationsProvider.get(), getCountriesUseCaseProvider.get());
  }

  public static InvoiceListScreenViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<InvoiceListCalculations> invoiceListCalculationsProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    return new InvoiceListScreenViewModel_Factory(parameterServiceProvider, invoiceListCalculationsProvider, getCountriesUseCaseProvider);
  }

  /**
   * This is static so a caller that already holds resolved dependencies can build the view model
   * without any providers.
   */
  public static InvoiceListScreenViewModel newInstance(ParameterService parameterService,
      InvoiceListCalculations invoiceListCalculations, GetCountriesUseCase getCountriesUseCase) {
    return new InvoiceListScreenViewModel(parameterService, invoiceListCalculations, getCountriesUseCase);
  }
}
