/*
 * Builds InvoiceConfirmationScreenViewModel for Dagger from six providers: a parameter service, a
 * calculations object, the issue and duplicate invoice use cases, and validation and localization
 * helpers. create stores the providers in a factory without resolving them. get resolves each one
 * and passes the results to newInstance, which calls the constructor directly.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceDuplicateUseCase;
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceIssueUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceConfirmationScreenViewModel_Factory implements Factory<InvoiceConfirmationScreenViewModel> {
  /**
   * All six providers are kept as given. The only work the factory does is in get, so building the
   * factory itself cannot fail on a missing dependency.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * InvoiceConfirmationCalculations comes through its own provider like the use cases, so the view
   * model receives it from the dependency graph instead of constructing it.
   */
  private final Provider<InvoiceConfirmationCalculations> calculationsProvider;

  private final Provider<PostInvoiceIssueUseCase> postInvoiceIssueUseCaseProvider;

  private final Provider<PostInvoiceDuplicateUseCase> postInvoiceDuplicateUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private InvoiceConfirmationScreenViewModel_Factory(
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

  /**
   * Resolves the providers in constructor order and builds a new view model on every call. Whether
   * any of the six dependencies is reused between view models depends on how its provider is
   * bound.
   */
  @Override
  public InvoiceConfirmationScreenViewModel get() {
    return newInstance(parameterServiceProvider.get(), calculationsProvider.get(), postInvoiceIssueUseCaseProvider.get(), postInvoiceDuplicateUseCaseProvider.get(), validationUtilsProvider.get(), localizationUtilsProvider.get());
  }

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
   * Each argument has a distinct type, so a mismatched order fails to compile rather than passing
   * the wrong object.
   */
  public static InvoiceConfirmationScreenViewModel newInstance(ParameterService parameterService,
      InvoiceConfirmationCalculations calculations, PostInvoiceIssueUseCase postInvoiceIssueUseCase,
      PostInvoiceDuplicateUseCase postInvoiceDuplicateUseCase, ValidationUtils validationUtils,
      LocalizationUtils localizationUtils) {
    return new InvoiceConfirmationScreenViewModel(parameterService, calculations, postInvoiceIssueUseCase, postInvoiceDuplicateUseCase, validationUtils, localizationUtils);
  }
}
