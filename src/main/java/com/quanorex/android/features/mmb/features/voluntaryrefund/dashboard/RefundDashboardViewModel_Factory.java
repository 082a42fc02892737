/*
 * Builds RefundDashboardViewModel for Dagger from three providers: the parameter service, the
 * analytics manager and the dashboard UI model builder. create() stores the providers. Each get()
 * reads all three and passes them to newInstance(), which invokes the constructor.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefundDashboardViewModel_Factory implements Factory<RefundDashboardViewModel> {
  /**
   * Holding providers defers resolution to each get(), so each provider's scope decides whether
   * values are shared between view models.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<RefundDashboardUIModelBuilder> refundableInfoUIModelBuilderProvider;

  /**
   * The constructor is reached only through create().
   */
  private RefundDashboardViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<RefundDashboardUIModelBuilder> refundableInfoUIModelBuilderProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.refundableInfoUIModelBuilderProvider = refundableInfoUIModelBuilderProvider;
  }

  @Override
  public RefundDashboardViewModel get() {
    // The argument order must match the constructor: parameter service, analytics manager, then UI
    // model builder. Every call yields a new view model.
    return newInstance(parameterServiceProvider.get(), analyticsManagerProvider.get(), refundableInfoUIModelBuilderProvider.get());
  }

  public static RefundDashboardViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<RefundDashboardUIModelBuilder> refundableInfoUIModelBuilderProvider) {
    return new RefundDashboardViewModel_Factory(parameterServiceProvider, analyticsManagerProvider, refundableInfoUIModelBuilderProvider);
  }

  /**
   * Builds the view model directly from ready values, without going through providers.
   */
  public static RefundDashboardViewModel newInstance(ParameterService parameterService,
      IBAnalyticsManagerInterface analyticsManager,
      RefundDashboardUIModelBuilder refundableInfoUIModelBuilder) {
    return new RefundDashboardViewModel(parameterService, analyticsManager, refundableInfoUIModelBuilder);
  }
}
