/*
 * Builds UpsertCardViewModel instances for Dagger from seven providers: saved state, upsert
 * analytics, validation utilities, card type lookup, and the use cases that create, update and
 * delete a payment method. create only stores the providers. get resolves every one and passes the
 * results to newInstance, which calls the view model constructor. The factory keeps no view model,
 * so each get yields a new one wired with whatever the providers return at that moment.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase;
import com.quanorex.android.domain.user.paymentmethods.usecase.CreatePaymentMethodUseCase;
import com.quanorex.android.domain.user.paymentmethods.usecase.DeletePaymentMethodUseCase;
import com.quanorex.android.domain.user.paymentmethods.usecase.UpdatePaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsertCardViewModel_Factory implements Factory<UpsertCardViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and none is read before get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UpsertCardAnalytics> analyticsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider;

  private final Provider<CreatePaymentMethodUseCase> createPaymentMethodUseCaseProvider;

  private final Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider;

  private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  /**
   * Private, so callers obtain the factory through create.
   */
  private UpsertCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpsertCardAnalytics> analyticsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider,
      Provider<CreatePaymentMethodUseCase> createPaymentMethodUseCaseProvider,
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.getCardTypeUseCaseProvider = getCardTypeUseCaseProvider;
    this.createPaymentMethodUseCaseProvider = createPaymentMethodUseCaseProvider;
    this.updatePaymentMethodUseCaseProvider = updatePaymentMethodUseCaseProvider;
    this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
  }

  @Override
  public UpsertCardViewModel get() {
    // All seven providers are called on every get, in the constructor's argument order: saved
    // state, analytics, validation, card type, then the create, update and delete use cases. If
    // any provider throws, the build stops before the view model is constructed.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), validationUtilsProvider.get(), getCardTypeUseCaseProvider.get(), createPaymentMethodUseCaseProvider.get(), updatePaymentMethodUseCaseProvider.get(), deletePaymentMethodUseCaseProvider.get());
  }

  public static UpsertCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpsertCardAnalytics> analyticsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider,
      Provider<CreatePaymentMethodUseCase> createPaymentMethodUseCaseProvider,
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider) {
    // Returns a new factory on each call; the providers are kept as passed and are not called
    // here.
    return new UpsertCardViewModel_Factory(savedStateHandleProvider, analyticsProvider, validationUtilsProvider, getCardTypeUseCaseProvider, createPaymentMethodUseCaseProvider, updatePaymentMethodUseCaseProvider, deletePaymentMethodUseCaseProvider);
  }

  /**
   * Can be called directly with ready dependencies, bypassing the providers. It is the one place
   * here that names the UpsertCardViewModel constructor, so its seven arguments must follow that
   * constructor's order.
   */
  public static UpsertCardViewModel newInstance(SavedStateHandle savedStateHandle,
      UpsertCardAnalytics analytics, ValidationUtils validationUtils,
      GetCardTypeUseCase getCardTypeUseCase,
      CreatePaymentMethodUseCase createPaymentMethodUseCase,
      UpdatePaymentMethodUseCase updatePaymentMethodUseCase,
      DeletePaymentMethodUseCase deletePaymentMethodUseCase) {
    return new UpsertCardViewModel(savedStateHandle, analytics, validationUtils, getCardTypeUseCase, createPaymentMethodUseCase, updatePaymentMethodUseCase, deletePaymentMethodUseCase);
  }
}
