/*
 * Builds InvoiceConfirmationScreenViewModel instances for Dagger from one Provider per constructor
 * dependency. The get method asks each of the six providers for a value and hands them
 * positionally to newInstance, which calls the view model constructor directly. create only wraps
 * the providers into a factory, and nothing is resolved until get runs. newInstance can also be
 * called on its own when the dependencies are already at hand.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation;

import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.useCases.invoice.PostInvoiceDuplicateUseCase;
import com.quanorex.android.domain.useCases.invoice.PostInvoiceIssueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceConfirmationScreenViewModel_Factory implements Factory<InvoiceConfirmationScreenViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get call fetches its dependencies
   * again; whether that yields fresh or shared objects depends on how each binding is scoped.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<InvoiceConfirmationCalculations> calculationsProvider;

  private final Provider<PostInvoiceIssueUseCase> postInvoiceIssueUseCaseProvider;

  private final Provider<PostInvoiceDuplicateUseCase> postInvoiceDuplicateUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public InvoiceConfirmationScreenViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<InvoiceConfirmationCalculations> calculationsProvider,
      Provider<PostInvoiceIssueUseCase> postInvoiceIssueUseCaseProvider,
      Provider<PostInvoiceDuplicateUseCase> postInvoiceDuplicateUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.calculationsProvider = calculationsProvider;
    this.postInvoiceIssueUseCaseProvider = postInvoiceIssueUseCaseProvider;
    this.postInvoiceDuplicateUseCaseProvider = postInvoiceDuplicateUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public InvoiceConfirmationScreenViewModel get() {
    // Each provider's get is called once for every view model built, and the values are passed by
    // position, so this order must keep pace with the newInstance parameter list.
    return newInstance(parameterServiceProvider.get(), calculationsProvider.get(), postInvoiceIssueUseCaseProvider.get(), postInvoiceDuplicateUseCaseProvider.get(), validationUtilsProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Static entry point that only stores the six providers; no dependency is resolved here.
   */
  public static InvoiceConfirmationScreenViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<InvoiceConfirmationCalculations> calculationsProvider,
      Provider<PostInvoiceIssueUseCase> postInvoiceIssueUseCaseProvider,
      Provider<PostInvoiceDuplicateUseCase> postInvoiceDuplicateUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new InvoiceConfirmationScreenViewModel_Factory(parameterServiceProvider, calculationsProvider, postInvoiceIssueUseCaseProvider, postInvoiceDuplicateUseCaseProvider, validationUtilsProvider, localizationUtilsProvider);
  }

  /**
   * Calls the constructor with no checks of its own, so any argument, null included, reaches the
   * view model unchanged.
   */
  public static InvoiceConfirmationScreenViewModel newInstance(
      ParameterService parameterService, InvoiceConfirmationCalculations calculations,
      PostInvoiceIssueUseCase postInvoiceIssueUseCase,
      PostInvoiceDuplicateUseCase postInvoiceDuplicateUseCase, ValidationUtils validationUtils,
      LocalizationUtils localizationUtils) {
    return new InvoiceConfirmationScreenViewModel(parameterService, calculations, postInvoiceIssueUseCase, postInvoiceDuplicateUseCase, validationUtils, localizationUtils);
  }
}
