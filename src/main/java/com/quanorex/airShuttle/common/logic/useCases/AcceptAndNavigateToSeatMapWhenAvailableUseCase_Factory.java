/*
 * Supplies AcceptAndNavigateToSeatMapWhenAvailableUseCase objects to Dagger from six providers.
 * They are AirShuttleState, the check-in manager, the contact-data navigation use case, the
 * passenger acceptance request builder, AirShuttleNavigator and GetAncillariesForCkiUseCase.
 * create stores the providers once; each get call asks every provider for a value and passes all
 * six to the constructor through newInstance. The dependency types and their order match the seat
 * map factory exactly; only the built class differs. Nothing is cached here, so whether get
 * results share dependencies depends on the providers' scoping.
 */
package com.quanorex.airShuttle.common.logic.useCases;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillariesForCkiUseCase;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptAndNavigateToSeatMapWhenAvailableUseCase_Factory implements Factory<AcceptAndNavigateToSeatMapWhenAvailableUseCase> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  private final Provider<GetAncillariesForCkiUseCase> getAncillariesForCkiUseCaseProvider;

  private AcceptAndNavigateToSeatMapWhenAvailableUseCase_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<GetAncillariesForCkiUseCase> getAncillariesForCkiUseCaseProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.navigateToContactDataUseCaseProvider = navigateToContactDataUseCaseProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
    this.getAncillariesForCkiUseCaseProvider = getAncillariesForCkiUseCaseProvider;
  }

  @Override
  public AcceptAndNavigateToSeatMapWhenAvailableUseCase get() {
    // Each provider is queried on every call, in the constructor's parameter order; the six types
    // are distinct, so misordered arguments fail to compile rather than wiring the wrong
    // dependency.
    return newInstance(airShuttleStateProvider.get(), checkinManagerProvider.get(), navigateToContactDataUseCaseProvider.get(), postPassengerAcceptanceRequestBuilderProvider.get(), airShuttleNavigatorProvider.get(), getAncillariesForCkiUseCaseProvider.get());
  }

  /**
   * Stores the six providers without calling them, so no dependency is resolved until get runs.
   */
  public static AcceptAndNavigateToSeatMapWhenAvailableUseCase_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<GetAncillariesForCkiUseCase> getAncillariesForCkiUseCaseProvider) {
    return new AcceptAndNavigateToSeatMapWhenAvailableUseCase_Factory(airShuttleStateProvider, checkinManagerProvider, navigateToContactDataUseCaseProvider, postPassengerAcceptanceRequestBuilderProvider, airShuttleNavigatorProvider, getAncillariesForCkiUseCaseProvider);
  }

  /**
   * Builds the use case straight from values the caller already holds, with no providers involved;
   * get delegates here so both paths construct it the same way.
   */
  public static AcceptAndNavigateToSeatMapWhenAvailableUseCase newInstance(
      AirShuttleState airShuttleState, CheckinManager checkinManager,
      NavigateToContactDataUseCase navigateToContactDataUseCase,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder,
      AirShuttleNavigator airShuttleNavigator,
      GetAncillariesForCkiUseCase getAncillariesForCkiUseCase) {
    return new AcceptAndNavigateToSeatMapWhenAvailableUseCase(airShuttleState, checkinManager, navigateToContactDataUseCase, postPassengerAcceptanceRequestBuilder, airShuttleNavigator, getAncillariesForCkiUseCase);
  }
}
