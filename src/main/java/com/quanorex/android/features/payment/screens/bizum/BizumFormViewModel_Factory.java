/*
 * Supplies BizumFormViewModel instances to Dagger from six providers: the parameter service, the
 * payment and finalize-payment use cases, the validation utilities, the form UI-state builder and
 * the saved-state handle. create stores the providers in a new factory. Each get() reads one value
 * from every provider and passes them to newInstance, which calls the view model constructor.
 */
package com.quanorex.android.features.payment.screens.bizum;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.payment.usecase.DoPaymentUseCase;
import com.quanorex.android.domain.payment.usecase.FinalizePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BizumFormViewModel_Factory implements Factory<BizumFormViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<DoPaymentUseCase> doPaymentUseCaseProvider;

  private final Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * This provider is asked again on every get(). If it is backed by
   * BizumFormUiStateBuilder_Factory, each view model receives a builder of its own, because that
   * factory constructs a new one per call.
   */
  private final Provider<BizumFormUiStateBuilder> uiStateBuilderProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so a factory is obtained only through create.
   */
  private BizumFormViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<DoPaymentUseCase> doPaymentUseCaseProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<BizumFormUiStateBuilder> uiStateBuilderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.doPaymentUseCaseProvider = doPaymentUseCaseProvider;
    this.finalizePaymentUseCaseProvider = finalizePaymentUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.uiStateBuilderProvider = uiStateBuilderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BizumFormViewModel get() {
    // Providers are read in the constructor's parameter order. All six parameter types differ, so
    // putting two arguments in the wrong order fails to compile rather than passing the wrong
    // dependency.
    return newInstance(parameterServiceProvider.get(), doPaymentUseCaseProvider.get(), finalizePaymentUseCaseProvider.get(), validationUtilsProvider.get(), uiStateBuilderProvider.get(), savedStateHandleProvider.get());
  }

  public static BizumFormViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<DoPaymentUseCase> doPaymentUseCaseProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<BizumFormUiStateBuilder> uiStateBuilderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BizumFormViewModel_Factory(parameterServiceProvider, doPaymentUseCaseProvider, finalizePaymentUseCaseProvider, validationUtilsProvider, uiStateBuilderProvider, savedStateHandleProvider);
  }

  /**
   * Can be called directly with dependencies that are already obtained, bypassing the providers.
   */
  public static BizumFormViewModel newInstance(ParameterService parameterService,
      DoPaymentUseCase doPaymentUseCase, FinalizePaymentUseCase finalizePaymentUseCase,
      ValidationUtils validationUtils, BizumFormUiStateBuilder uiStateBuilder,
      SavedStateHandle savedStateHandle) {
    return new BizumFormViewModel(parameterService, doPaymentUseCase, finalizePaymentUseCase, validationUtils, uiStateBuilder, savedStateHandle);
  }
}
