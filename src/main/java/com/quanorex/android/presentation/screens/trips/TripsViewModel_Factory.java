/*
 * Builds TripsViewModel instances for Dagger from a single stored Provider of
 * GetSavedOrdersUseCase. get() resolves the use case and passes it to newInstance, which calls the
 * ViewModel constructor. Each get() creates a new ViewModel.
 */
package com.quanorex.android.presentation.screens.trips;

import com.quanorex.android.domain.useCases.order.GetSavedOrdersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsViewModel_Factory implements Factory<TripsViewModel> {
  private final Provider<GetSavedOrdersUseCase> getSavedOrdersUseCaseProvider;

  public TripsViewModel_Factory(Provider<GetSavedOrdersUseCase> getSavedOrdersUseCaseProvider) {
    this.getSavedOrdersUseCaseProvider = getSavedOrdersUseCaseProvider;
  }

  @Override
  public TripsViewModel get() {
    // The use case is requested on every get(), so sharing between ViewModels depends on the use
    // case's binding scope.
    return newInstance(getSavedOrdersUseCaseProvider.get());
  }

  public static TripsViewModel_Factory create(
      Provider<GetSavedOrdersUseCase> getSavedOrdersUseCaseProvider) {
    return new TripsViewModel_Factory(getSavedOrdersUseCaseProvider);
  }

  public static TripsViewModel newInstance(GetSavedOrdersUseCase getSavedOrdersUseCase) {
    return new TripsViewModel(getSavedOrdersUseCase);
  }
}
