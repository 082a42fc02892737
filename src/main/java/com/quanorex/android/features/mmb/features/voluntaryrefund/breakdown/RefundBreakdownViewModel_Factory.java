/*
 * Builds RefundBreakdownViewModel for Dagger from four providers held by the factory. create()
 * wraps the providers once. Each get() then reads every provider and passes the values to
 * newInstance(), which calls the view model constructor. Whether the dependencies are shared or
 * fresh on each get() depends on each provider's own scoping, not on this class.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefundBreakdownViewModel_Factory implements Factory<RefundBreakdownViewModel> {
  /**
   * The factory keeps providers rather than resolved values, so resolution happens at each get()
   * and not when the factory is created.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetVoluntaryRefundUseCase> refundUseCaseProvider;

  private final Provider<RefundBreakdownDetailUiBuilder> refundableBreakdownDetailUiBuilderProvider;

  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  /**
   * The constructor is private, so instances come only through create().
   */
  private RefundBreakdownViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetVoluntaryRefundUseCase> refundUseCaseProvider,
      Provider<RefundBreakdownDetailUiBuilder> refundableBreakdownDetailUiBuilderProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.refundUseCaseProvider = refundUseCaseProvider;
    this.refundableBreakdownDetailUiBuilderProvider = refundableBreakdownDetailUiBuilderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RefundBreakdownViewModel get() {
    // Provider values are read in the constructor's parameter order: parameter service, refund use
    // case, detail UI builder, then analytics manager. Every call returns a new view model.
    return newInstance(parameterServiceProvider.get(), refundUseCaseProvider.get(), refundableBreakdownDetailUiBuilderProvider.get(), analyticsManagerProvider.get());
  }

  public static RefundBreakdownViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetVoluntaryRefundUseCase> refundUseCaseProvider,
      Provider<RefundBreakdownDetailUiBuilder> refundableBreakdownDetailUiBuilderProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    return new RefundBreakdownViewModel_Factory(parameterServiceProvider, refundUseCaseProvider, refundableBreakdownDetailUiBuilderProvider, analyticsManagerProvider);
  }

  /**
   * This static entry builds the view model straight from ready values, without going through any
   * provider.
   */
  public static RefundBreakdownViewModel newInstance(ParameterService parameterService,
      GetVoluntaryRefundUseCase refundUseCase,
      RefundBreakdownDetailUiBuilder refundableBreakdownDetailUiBuilder,
      IBAnalyticsManagerInterface analyticsManager) {
    return new RefundBreakdownViewModel(parameterService, refundUseCase, refundableBreakdownDetailUiBuilder, analyticsManager);
  }
}
