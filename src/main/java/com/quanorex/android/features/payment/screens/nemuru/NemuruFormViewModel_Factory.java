/*
 * Supplies NemuruFormViewModel instances to Dagger from six providers, covering the payment and
 * finalize-payment use cases, the parameter service, validation utilities, the form UI state
 * builder and a SavedStateHandle. create only stores the providers; each get call resolves all six
 * in constructor order and passes them to newInstance, which calls the view model constructor.
 * Nothing is cached, so every get returns a new view model built from freshly requested
 * dependencies.
 */
package com.quanorex.android.features.payment.screens.nemuru;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.payment.usecase.DoPaymentUseCase;
import com.quanorex.android.domain.payment.usecase.FinalizePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NemuruFormViewModel_Factory implements Factory<NemuruFormViewModel> {
  private final Provider<DoPaymentUseCase> doPaymentUseCaseProvider;

  private final Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * The builder arrives through a provider, so whether view models share one depends on how that
   * binding is scoped.
   */
  private final Provider<NemuruFormUiStateBuilder> uiStateBuilderProvider;

  /**
   * A SavedStateHandle holds the state of one view model, so it is requested at get time along
   * with the other dependencies instead of being held by the factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private NemuruFormViewModel_Factory(Provider<DoPaymentUseCase> doPaymentUseCaseProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<NemuruFormUiStateBuilder> uiStateBuilderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.doPaymentUseCaseProvider = doPaymentUseCaseProvider;
    this.finalizePaymentUseCaseProvider = finalizePaymentUseCaseProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.uiStateBuilderProvider = uiStateBuilderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NemuruFormViewModel get() {
    // If any provider throws, the exception leaves get before the constructor runs, and no partly
    // built view model is returned.
    return newInstance(doPaymentUseCaseProvider.get(), finalizePaymentUseCaseProvider.get(), parameterServiceProvider.get(), validationUtilsProvider.get(), uiStateBuilderProvider.get(), savedStateHandleProvider.get());
  }

  public static NemuruFormViewModel_Factory create(
      Provider<DoPaymentUseCase> doPaymentUseCaseProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<NemuruFormUiStateBuilder> uiStateBuilderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NemuruFormViewModel_Factory(doPaymentUseCaseProvider, finalizePaymentUseCaseProvider, parameterServiceProvider, validationUtilsProvider, uiStateBuilderProvider, savedStateHandleProvider);
  }

  public static NemuruFormViewModel newInstance(DoPaymentUseCase doPaymentUseCase,
      FinalizePaymentUseCase finalizePaymentUseCase, ParameterService parameterService,
      ValidationUtils validationUtils, NemuruFormUiStateBuilder uiStateBuilder,
      SavedStateHandle savedStateHandle) {
    // Arguments are forwarded unchanged, in the order the constructor declares them.
    return new NemuruFormViewModel(doPaymentUseCase, finalizePaymentUseCase, parameterService, validationUtils, uiStateBuilder, savedStateHandle);
  }
}
