/*
 * Supplies MyFrequentCompanionsViewModel instances to the dependency graph. create stores five
 * providers, one per constructor argument. get resolves them in parameter order and passes the
 * results to newInstance, which runs the constructor. No instance is cached, so every get yields a
 * new view model.
 */
package com.quanorex.android.features.user.features.frequentcompanions;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase;
import com.quanorex.android.domain.user.companions.usecase.GetFrequentCompanionListUseCase;
import com.quanorex.android.domain.user.companions.usecase.GetFrequentCompanionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyFrequentCompanionsViewModel_Factory implements Factory<MyFrequentCompanionsViewModel> {
  /**
   * Asked again on each get, so each view model gets the handle the provider returns at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MyFrequentCompanionsAnalytics> analyticsProvider;

  private final Provider<GetFrequentFlyerCompaniesUseCase> getFrequentFlyerCompaniesUseCaseProvider;

  private final Provider<GetFrequentCompanionUseCase> getFrequentCompanionUseCaseProvider;

  private final Provider<GetFrequentCompanionListUseCase> getFrequentCompanionListUseCaseProvider;

  /**
   * Private, so instances come through create. The providers are only stored here and none is
   * resolved until get.
   */
  private MyFrequentCompanionsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyFrequentCompanionsAnalytics> analyticsProvider,
      Provider<GetFrequentFlyerCompaniesUseCase> getFrequentFlyerCompaniesUseCaseProvider,
      Provider<GetFrequentCompanionUseCase> getFrequentCompanionUseCaseProvider,
      Provider<GetFrequentCompanionListUseCase> getFrequentCompanionListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.getFrequentFlyerCompaniesUseCaseProvider = getFrequentFlyerCompaniesUseCaseProvider;
    this.getFrequentCompanionUseCaseProvider = getFrequentCompanionUseCaseProvider;
    this.getFrequentCompanionListUseCaseProvider = getFrequentCompanionListUseCaseProvider;
  }

  @Override
  public MyFrequentCompanionsViewModel get() {
    // Evaluated left to right, so a provider that throws prevents the later ones from being asked
    // and no view model is built.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), getFrequentFlyerCompaniesUseCaseProvider.get(), getFrequentCompanionUseCaseProvider.get(), getFrequentCompanionListUseCaseProvider.get());
  }

  /**
   * Performs no null checks. A null provider is kept and only fails when get calls it.
   */
  public static MyFrequentCompanionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyFrequentCompanionsAnalytics> analyticsProvider,
      Provider<GetFrequentFlyerCompaniesUseCase> getFrequentFlyerCompaniesUseCaseProvider,
      Provider<GetFrequentCompanionUseCase> getFrequentCompanionUseCaseProvider,
      Provider<GetFrequentCompanionListUseCase> getFrequentCompanionListUseCaseProvider) {
    return new MyFrequentCompanionsViewModel_Factory(savedStateHandleProvider, analyticsProvider, getFrequentFlyerCompaniesUseCaseProvider, getFrequentCompanionUseCaseProvider, getFrequentCompanionListUseCaseProvider);
  }

  /**
   * Builds the view model from resolved dependencies without any provider, and get delegates here.
   * The argument order must match the constructor, and since all five types differ, a mismatch
   * fails to compile.
   */
  public static MyFrequentCompanionsViewModel newInstance(SavedStateHandle savedStateHandle,
      MyFrequentCompanionsAnalytics analytics,
      GetFrequentFlyerCompaniesUseCase getFrequentFlyerCompaniesUseCase,
      GetFrequentCompanionUseCase getFrequentCompanionUseCase,
      GetFrequentCompanionListUseCase getFrequentCompanionListUseCase) {
    return new MyFrequentCompanionsViewModel(savedStateHandle, analytics, getFrequentFlyerCompaniesUseCase, getFrequentCompanionUseCase, getFrequentCompanionListUseCase);
  }
}
