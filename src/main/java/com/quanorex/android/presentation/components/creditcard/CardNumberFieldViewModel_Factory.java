/*
 * Builds CardNumberFieldViewModel objects for Dagger. get fetches a GetCardTypeUseCase from the
 * stored provider and hands it to newInstance, which runs the view model constructor. Factories
 * come only from create, since the constructor is private.
 */
package com.quanorex.android.presentation.components.creditcard;

import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardNumberFieldViewModel_Factory implements Factory<CardNumberFieldViewModel> {
  private final Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider;

  private CardNumberFieldViewModel_Factory(
      Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider) {
    this.getCardTypeUseCaseProvider = getCardTypeUseCaseProvider;
  }

  @Override
  public CardNumberFieldViewModel get() {
    // Every call produces a fresh view model; the use case is whatever the provider returns at
    // that moment.
    return newInstance(getCardTypeUseCaseProvider.get());
  }

  public static CardNumberFieldViewModel_Factory create(
      Provider<GetCardTypeUseCase> getCardTypeUseCaseProvider) {
    return new CardNumberFieldViewModel_Factory(getCardTypeUseCaseProvider);
  }

  public static CardNumberFieldViewModel newInstance(GetCardTypeUseCase getCardTypeUseCase) {
    return new CardNumberFieldViewModel(getCardTypeUseCase);
  }
}
