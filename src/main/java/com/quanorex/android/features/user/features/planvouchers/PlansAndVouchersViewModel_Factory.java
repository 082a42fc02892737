/*
 * Assembles PlansAndVouchersViewModel for Dagger from four providers: parameter storage, screen
 * analytics, the user info use case and the voucher list use case. create only stores the
 * providers, and each get resolves them and passes the results through newInstance to the
 * constructor. The argument order in get, newInstance and the constructor must stay aligned, so a
 * dependency change touches all three.
 */
package com.quanorex.android.features.user.features.planvouchers;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.user.voucher.usecase.GetVouchersListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlansAndVouchersViewModel_Factory implements Factory<PlansAndVouchersViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<PlansAndVouchersAnalytics> analyticsProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetVouchersListUseCase> getVouchersListUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create. The providers are kept
   * unresolved until get runs.
   */
  private PlansAndVouchersViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<PlansAndVouchersAnalytics> analyticsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetVouchersListUseCase> getVouchersListUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getVouchersListUseCaseProvider = getVouchersListUseCaseProvider;
  }

  @Override
  public PlansAndVouchersViewModel get() {
    // Resolves the four providers in constructor order and returns a new view model on each call.
    // Whether dependencies are shared follows each provider's scope.
    return newInstance(parameterServiceProvider.get(), analyticsProvider.get(), getUserInfoUseCaseProvider.get(), getVouchersListUseCaseProvider.get());
  }

  public static PlansAndVouchersViewModel_Factory create(Provider<ParameterService> parameterServiceProvider,
      Provider<PlansAndVouchersAnalytics> analyticsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetVouchersListUseCase> getVouchersListUseCaseProvider) {
    return new PlansAndVouchersViewModel_Factory(parameterServiceProvider, analyticsProvider, getUserInfoUseCaseProvider, getVouchersListUseCaseProvider);
  }

  /**
   * A direct construction path for dependencies already in hand, in exactly the constructor's
   * parameter order.
   */
  public static PlansAndVouchersViewModel newInstance(ParameterService parameterService,
      PlansAndVouchersAnalytics analytics, GetUserInfoUseCase getUserInfoUseCase,
      GetVouchersListUseCase getVouchersListUseCase) {
    return new PlansAndVouchersViewModel(parameterService, analytics, getUserInfoUseCase, getVouchersListUseCase);
  }
}
