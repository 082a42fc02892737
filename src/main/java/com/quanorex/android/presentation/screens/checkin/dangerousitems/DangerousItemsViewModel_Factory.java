/*
 * Builds DangerousItemsViewModel instances for Dagger. create() stores Providers for the flow
 * connector, the analytics manager and the parameter service. Each get() resolves all three and
 * passes them to newInstance(), which calls the constructor. Only the Providers are kept, so every
 * get() returns a new view model.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DangerousItemsViewModel_Factory implements Factory<DangerousItemsViewModel> {
  private final Provider<CheckinFlowConnector> connectorProvider;

  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * The constructor is private, so create() is the only entry point, and no dependency is resolved
   * until get() runs.
   */
  private DangerousItemsViewModel_Factory(Provider<CheckinFlowConnector> connectorProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.connectorProvider = connectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  /**
   * Queries the Providers in constructor order on every call. If a Provider throws, construction
   * stops and the exception propagates to the caller.
   */
  @Override
  public DangerousItemsViewModel get() {
    return newInstance(connectorProvider.get(), analyticsManagerProvider.get(), parameterServiceProvider.get());
  }

  public static DangerousItemsViewModel_Factory create(
      Provider<CheckinFlowConnector> connectorProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new DangerousItemsViewModel_Factory(connectorProvider, analyticsManagerProvider, parameterServiceProvider);
  }

  /**
   * This is the direct construction path that get() also uses. The arguments follow the order of
   * the DangerousItemsViewModel constructor.
   */
  public static DangerousItemsViewModel newInstance(CheckinFlowConnector connector,
      IBAnalyticsManagerInterface analyticsManager, ParameterService parameterService) {
    return new DangerousItemsViewModel(connector, analyticsManager, parameterService);
  }
}
