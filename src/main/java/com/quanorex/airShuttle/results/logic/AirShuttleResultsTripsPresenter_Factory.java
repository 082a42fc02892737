/*
 * Builds AirShuttleResultsTripsPresenter instances for Dagger from eight providers. create only
 * stores the providers. Each get() then pulls one value from every provider, in the order of the
 * presenter's constructor parameters, and passes them to newInstance, which calls that
 * constructor. Nothing is resolved when the factory is built, so a provider that throws does so
 * only on get(). No presenter is cached here, so every get() returns a new one.
 */
package com.quanorex.airShuttle.results.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.common.logic.useCases.RetrieveSegmentActionUseCase;
import com.quanorex.airShuttle.results.logic.viewModels.builders.AirShuttleResultsTripsViewModelBuilder;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleResultsTripsPresenter_Factory implements Factory<AirShuttleResultsTripsPresenter> {
  /**
   * Each field holds a provider rather than a value, so the dependency is looked up again on every
   * get().
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleResultsTripsViewModelBuilder> airShuttleResultsTripsViewModelBuilderProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<RetrieveSegmentActionUseCase> retrieveSegmentActionUseCaseProvider;

  private final Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider;

  /**
   * Private so that instances come only through create. The parameter order here must match create
   * and the field assignments below.
   */
  private AirShuttleResultsTripsPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleResultsTripsViewModelBuilder> airShuttleResultsTripsViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<RetrieveSegmentActionUseCase> retrieveSegmentActionUseCaseProvider,
      Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.airShuttleResultsTripsViewModelBuilderProvider = airShuttleResultsTripsViewModelBuilderProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.retrieveSegmentActionUseCaseProvider = retrieveSegmentActionUseCaseProvider;
    this.tripsToAirShuttleStateBridgeProvider = tripsToAirShuttleStateBridgeProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.getImportOrderUseCaseProvider = getImportOrderUseCaseProvider;
  }

  /**
   * One call makes eight provider lookups and one constructor call. For example, two calls give
   * two distinct presenters, while their AirShuttleState arguments are the same object only if
   * that provider is scoped to return one.
   */
  @Override
  public AirShuttleResultsTripsPresenter get() {
    return newInstance(airShuttleStateProvider.get(), airShuttleResultsTripsViewModelBuilderProvider.get(), commonsManagerProvider.get(), retrieveSegmentActionUseCaseProvider.get(), tripsToAirShuttleStateBridgeProvider.get(), airShuttleManagerProvider.get(), iBAnalyticsManagerProvider.get(), getImportOrderUseCaseProvider.get());
  }

  /**
   * The providers pass through unchanged and in the same order. Building the factory therefore
   * resolves none of them.
   */
  public static AirShuttleResultsTripsPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleResultsTripsViewModelBuilder> airShuttleResultsTripsViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<RetrieveSegmentActionUseCase> retrieveSegmentActionUseCaseProvider,
      Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider) {
    return new AirShuttleResultsTripsPresenter_Factory(airShuttleStateProvider, airShuttleResultsTripsViewModelBuilderProvider, commonsManagerProvider, retrieveSegmentActionUseCaseProvider, tripsToAirShuttleStateBridgeProvider, airShuttleManagerProvider, iBAnalyticsManagerProvider, getImportOrderUseCaseProvider);
  }

  /**
   * Builds a presenter from ready values, the same way get() does. Code that already holds plain
   * instances can use it without any providers.
   */
  public static AirShuttleResultsTripsPresenter newInstance(AirShuttleState airShuttleState,
      AirShuttleResultsTripsViewModelBuilder airShuttleResultsTripsViewModelBuilder,
      CommonsManager commonsManager, RetrieveSegmentActionUseCase retrieveSegmentActionUseCase,
      TripsToAirShuttleStateBridge tripsToAirShuttleStateBridge,
      AirShuttleManager airShuttleManager, IBAnalyticsManager iBAnalyticsManager,
      GetImportOrderUseCase getImportOrderUseCase) {
    // The argument order must follow the presenter's constructor. All eight parameter types
    // differ, so a swap here would fail to compile rather than silently cross two dependencies.
    return new AirShuttleResultsTripsPresenter(airShuttleState, airShuttleResultsTripsViewModelBuilder, commonsManager, retrieveSegmentActionUseCase, tripsToAirShuttleStateBridge, airShuttleManager, iBAnalyticsManager, getImportOrderUseCase);
  }
}
