/*
 * Builds VoluntaryFlightChangeSummaryViewModel for Dagger from three providers that are resolved
 * only when a view model is requested. create wraps the providers, and get takes one value from
 * each and passes them to newInstance. newInstance calls the constructor directly and can also be
 * used by hand.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.payment.usecase.ChangeOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoluntaryFlightChangeSummaryViewModel_Factory implements Factory<VoluntaryFlightChangeSummaryViewModel> {
  /**
   * These stay unresolved until get, so a failing dependency only surfaces when a view model is
   * built.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<ChangeOrderUseCase> changeOrderUseCaseProvider;

  private VoluntaryFlightChangeSummaryViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ChangeOrderUseCase> changeOrderUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.changeOrderUseCaseProvider = changeOrderUseCaseProvider;
  }

  /**
   * Calls each provider once per view model, in constructor order: parameter service, analytics
   * manager, then the change-order use case.
   */
  @Override
  public VoluntaryFlightChangeSummaryViewModel get() {
    return newInstance(parameterServiceProvider.get(), ibAnalyticsManagerProvider.get(), changeOrderUseCaseProvider.get());
  }

  public static VoluntaryFlightChangeSummaryViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ChangeOrderUseCase> changeOrderUseCaseProvider) {
    return new VoluntaryFlightChangeSummaryViewModel_Factory(parameterServiceProvider, ibAnalyticsManagerProvider, changeOrderUseCaseProvider);
  }

  /**
   * A plain constructor call, so callers that already hold the three dependencies can skip the
   * providers.
   */
  public static VoluntaryFlightChangeSummaryViewModel newInstance(
      ParameterService parameterService, IBAnalyticsManagerInterface ibAnalyticsManager,
      ChangeOrderUseCase changeOrderUseCase) {
    return new VoluntaryFlightChangeSummaryViewModel(parameterService, ibAnalyticsManager, changeOrderUseCase);
  }
}
