/*
 * Builds a CreditCardFormViewModel from ten dependencies. create stores one provider for each, and
 * get resolves all of them in the constructor's parameter order and passes the values to
 * newInstance, which calls the view model constructor. Every get reads every provider again and
 * returns a new view model, since nothing is cached here. Adding, removing or reordering a
 * constructor parameter means changing, in step, the fields, the private constructor, create, get
 * and newInstance.
 */
package com.quanorex.android.features.payment.screens.creditCard;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;
import com.quanorex.android.domain.payment.usecase.DoPaymentWithCardUseCase;
import com.quanorex.android.domain.payment.usecase.FinalizePaymentUseCase;
import com.quanorex.android.domain.payment.usecase.GetCreditCardInfoUseCase;
import com.quanorex.android.domain.payment.usecase.GetProfileCardsUseCase;
import com.quanorex.android.domain.user.paymentmethods.usecase.CreatePaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreditCardFormViewModel_Factory implements Factory<CreditCardFormViewModel> {
  /**
   * Each field holds the provider for the constructor argument of the same position, not the
   * resolved value, so lookup is deferred to get.
   */
  private final Provider<DoPaymentWithCardUseCase> doPaymentUseCaseProvider;

  private final Provider<GetCreditCardInfoUseCase> getCreditCardInfoUseCaseProvider;

  /**
   * Unlike the others, this provider yields a lifecycle SavedStateHandle, a key-value state store,
   * rather than a use case or service.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * Can be met by CreditCardFormUiStateBuilder_Factory, whose get returns a new builder on every
   * call.
   */
  private final Provider<CreditCardFormUiStateBuilder> creditCardFormUiStateBuilderProvider;

  private final Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider;

  private final Provider<GetProfileCardsUseCase> profileCardUseCaseProvider;

  private final Provider<CheckUserIsLoggedUseCase> userIsLoggedUseCaseProvider;

  private final Provider<CreatePaymentMethodUseCase> createPaymentMethodUseCaseProvider;

  /**
   * Private, so instances can only come from create.
   */
  private CreditCardFormViewModel_Factory(
      Provider<DoPaymentWithCardUseCase> doPaymentUseCaseProvider,
      Provider<GetCreditCardInfoUseCase> getCreditCardInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<CreditCardFormUiStateBuilder> creditCardFormUiStateBuilderProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<GetProfileCardsUseCase> profileCardUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> userIsLoggedUseCaseProvider,
      Provider<CreatePaymentMethodUseCase> createPaymentMethodUseCaseProvider) {
    this.doPaymentUseCaseProvider = doPaymentUseCaseProvider;
    this.getCreditCardInfoUseCaseProvider = getCreditCardInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.creditCardFormUiStateBuilderProvider = creditCardFormUiStateBuilderProvider;
    this.finalizePaymentUseCaseProvider = finalizePaymentUseCaseProvider;
    this.profileCardUseCaseProvider = profileCardUseCaseProvider;
    this.userIsLoggedUseCaseProvider = userIsLoggedUseCaseProvider;
    this.createPaymentMethodUseCaseProvider = createPaymentMethodUseCaseProvider;
  }

  @Override
  public CreditCardFormViewModel get() {
    // Calls the providers once each, from left to right, so any work done while resolving
    // dependencies happens in this order. All ten argument types are distinct, so a swapped pair
    // fails to compile.
    return newInstance(doPaymentUseCaseProvider.get(), getCreditCardInfoUseCaseProvider.get(), savedStateHandleProvider.get(), parameterServiceProvider.get(), validationUtilsProvider.get(), creditCardFormUiStateBuilderProvider.get(), finalizePaymentUseCaseProvider.get(), profileCardUseCaseProvider.get(), userIsLoggedUseCaseProvider.get(), createPaymentMethodUseCaseProvider.get());
  }

  /**
   * Does no null checks, so a null provider only surfaces when get calls it.
   */
  public static CreditCardFormViewModel_Factory create(
      Provider<DoPaymentWithCardUseCase> doPaymentUseCaseProvider,
      Provider<GetCreditCardInfoUseCase> getCreditCardInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<CreditCardFormUiStateBuilder> creditCardFormUiStateBuilderProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<GetProfileCardsUseCase> profileCardUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> userIsLoggedUseCaseProvider,
      Provider<CreatePaymentMethodUseCase> createPaymentMethodUseCaseProvider) {
    return new CreditCardFormViewModel_Factory(doPaymentUseCaseProvider, getCreditCardInfoUseCaseProvider, savedStateHandleProvider, parameterServiceProvider, validationUtilsProvider, creditCardFormUiStateBuilderProvider, finalizePaymentUseCaseProvider, profileCardUseCaseProvider, userIsLoggedUseCaseProvider, createPaymentMethodUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without needing a factory
   * instance. get delegates here, so the class has a single call to the constructor.
   */
  public static CreditCardFormViewModel newInstance(DoPaymentWithCardUseCase doPaymentUseCase,
      GetCreditCardInfoUseCase getCreditCardInfoUseCase, SavedStateHandle savedStateHandle,
      ParameterService parameterService, ValidationUtils validationUtils,
      CreditCardFormUiStateBuilder creditCardFormUiStateBuilder,
      FinalizePaymentUseCase finalizePaymentUseCase, GetProfileCardsUseCase profileCardUseCase,
      CheckUserIsLoggedUseCase userIsLoggedUseCase,
      CreatePaymentMethodUseCase createPaymentMethodUseCase) {
    return new CreditCardFormViewModel(doPaymentUseCase, getCreditCardInfoUseCase, savedStateHandle, parameterService, validationUtils, creditCardFormUiStateBuilder, finalizePaymentUseCase, profileCardUseCase, userIsLoggedUseCase, createPaymentMethodUseCase);
  }
}
