/*
 * Builds CardNumberWithFeeFieldViewModel objects for Dagger. get takes a GetCardInfoUseCase from
 * the stored provider and passes it to newInstance, which calls the view model constructor.
 * Because the constructor is private, callers get a factory through create.
 */
package com.quanorex.android.presentation.components.creditcard;

import com.quanorex.android.domain.payment.usecase.GetCardInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardNumberWithFeeFieldViewModel_Factory implements Factory<CardNumberWithFeeFieldViewModel> {
  private final Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider;

  private CardNumberWithFeeFieldViewModel_Factory(
      Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider) {
    this.getCardInfoUseCaseProvider = getCardInfoUseCaseProvider;
  }

  @Override
  public CardNumberWithFeeFieldViewModel get() {
    // A new view model is constructed on every call; whether the use case instance is shared
    // depends on the provider's scoping.
    return newInstance(getCardInfoUseCaseProvider.get());
  }

  public static CardNumberWithFeeFieldViewModel_Factory create(
      Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider) {
    return new CardNumberWithFeeFieldViewModel_Factory(getCardInfoUseCaseProvider);
  }

  public static CardNumberWithFeeFieldViewModel newInstance(
      GetCardInfoUseCase getCardInfoUseCase) {
    return new CardNumberWithFeeFieldViewModel(getCardInfoUseCase);
  }
}
