/*
 * Supplies FlightPresenter objects to a Dagger graph from six providers that the factory keeps for
 * its whole life. create is the only way to build the factory and just stores the providers. On
 * each get call the factory pulls one value from every provider, in constructor order, and passes
 * them to newInstance, which runs the presenter constructor. One of those providers yields
 * FlightValidator, which FlightValidator_Factory can supply. Nothing besides the final provider
 * fields is held, so each get produces a new presenter.
 */
package com.quanorex.flightStatus.flight.logic;

import com.quanorex.android.domain.common.useCases.order.GetPendingFlownSavedOrdersUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.flightStatus.common.logic.FlightStatusState;
import com.quanorex.flightStatus.common.net.FlightStatusManager;
import com.quanorex.flightStatus.flight.logic.viewmodel.FlightViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightPresenter_Factory implements Factory<FlightPresenter> {
  private final Provider<FlightStatusManager> flightStatusManagerProvider;

  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<FlightValidator> flightValidatorProvider;

  private final Provider<FlightViewModelBuilder> flightViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider;

  private FlightPresenter_Factory(Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightValidator> flightValidatorProvider,
      Provider<FlightViewModelBuilder> flightViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    this.flightStatusManagerProvider = flightStatusManagerProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.flightValidatorProvider = flightValidatorProvider;
    this.flightViewModelBuilderProvider = flightViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.getPendingFlownSavedOrdersUseCaseProvider = getPendingFlownSavedOrdersUseCaseProvider;
  }

  @Override
  public FlightPresenter get() {
    // Calls each provider once, left to right; a provider that throws aborts the call before the
    // presenter is constructed, and the exception reaches the caller.
    return newInstance(flightStatusManagerProvider.get(), flightStatusStateProvider.get(), flightValidatorProvider.get(), flightViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get(), getPendingFlownSavedOrdersUseCaseProvider.get());
  }

  /**
   * Providers arrive in the same order as the constructor; all six types differ, so a misordered
   * call fails to compile.
   */
  public static FlightPresenter_Factory create(
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightValidator> flightValidatorProvider,
      Provider<FlightViewModelBuilder> flightViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<GetPendingFlownSavedOrdersUseCase> getPendingFlownSavedOrdersUseCaseProvider) {
    return new FlightPresenter_Factory(flightStatusManagerProvider, flightStatusStateProvider, flightValidatorProvider, flightViewModelBuilderProvider, iBAnalyticsManagerProvider, getPendingFlownSavedOrdersUseCaseProvider);
  }

  /**
   * Argument order must mirror the FlightPresenter constructor exactly, because get and any direct
   * caller depend on a one-to-one forward.
   */
  public static FlightPresenter newInstance(FlightStatusManager flightStatusManager,
      FlightStatusState flightStatusState, FlightValidator flightValidator,
      FlightViewModelBuilder flightViewModelBuilder, IBAnalyticsManager IBAnalyticsManager,
      GetPendingFlownSavedOrdersUseCase getPendingFlownSavedOrdersUseCase) {
    return new FlightPresenter(flightStatusManager, flightStatusState, flightValidator, flightViewModelBuilder, IBAnalyticsManager, getPendingFlownSavedOrdersUseCase);
  }
}
