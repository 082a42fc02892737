/*
 * Builds ResultsPresenter instances for Dagger from four providers held by the factory. create
 * only wraps the providers and does not call them. Each later get() asks every provider for a
 * value at that moment and hands the four results to newInstance, which calls the presenter
 * constructor directly. Because newInstance is public and static, code that already holds the four
 * dependencies can build a presenter without any provider.
 */
package com.quanorex.flightStatus.results.logic;

import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.flightStatus.common.logic.FlightStatusState;
import com.quanorex.flightStatus.results.logic.viewmodel.ResultsViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResultsPresenter_Factory implements Factory<ResultsPresenter> {
  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<ResultsViewModelBuilder> resultsViewModelBuilderProvider;

  private final Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are stored unchanged and
   * none is resolved here.
   */
  private ResultsPresenter_Factory(Provider<FlightStatusState> flightStatusStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ResultsViewModelBuilder> resultsViewModelBuilderProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.resultsViewModelBuilderProvider = resultsViewModelBuilderProvider;
    this.getPendingFlownSavedOrdersUseCaseProvider = getPendingFlownSavedOrdersUseCaseProvider;
  }

  @Override
  public ResultsPresenter get() {
    // The providers are read in constructor-parameter order, and each call goes through new, so
    // this factory never hands out the same presenter twice.
    return newInstance(flightStatusStateProvider.get(), userStorageServiceProvider.get(), resultsViewModelBuilderProvider.get(), getPendingFlownSavedOrdersUseCaseProvider.get());
  }

  public static ResultsPresenter_Factory create(
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ResultsViewModelBuilder> resultsViewModelBuilderProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    return new ResultsPresenter_Factory(flightStatusStateProvider, userStorageServiceProvider, resultsViewModelBuilderProvider, getPendingFlownSavedOrdersUseCaseProvider);
  }

  public static ResultsPresenter newInstance(FlightStatusState flightStatusState,
      UserStorageService userStorageService, ResultsViewModelBuilder resultsViewModelBuilder,
      GetPendingFlownSavedOrdersUseCase getPendingFlownSavedOrdersUseCase) {
    return new ResultsPresenter(flightStatusState, userStorageService, resultsViewModelBuilder, getPendingFlownSavedOrdersUseCase);
  }
}
