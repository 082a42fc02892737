/*
 * Supplies AcceptAndNavigateToBoardingCardUseCase objects to Dagger from five providers. They are
 * the check-in manager, the use case that navigates to contact data, the passenger acceptance
 * request builder, AirShuttleState and AirShuttleNavigator. create stores the providers once, and
 * every get call asks each of them for a value in turn and passes the five values to the
 * constructor through newInstance. The factory holds no use case itself, so whether get results
 * share state or navigator depends on how those providers are scoped.
 */
package com.quanorex.airShuttle.common.logic.useCases;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptAndNavigateToBoardingCardUseCase_Factory implements Factory<AcceptAndNavigateToBoardingCardUseCase> {
  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  private AcceptAndNavigateToBoardingCardUseCase_Factory(
      Provider<CheckinManager> checkinManagerProvider,
      Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider) {
    this.checkinManagerProvider = checkinManagerProvider;
    this.navigateToContactDataUseCaseProvider = navigateToContactDataUseCaseProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
  }

  @Override
  public AcceptAndNavigateToBoardingCardUseCase get() {
    // Providers are asked in constructor order; all five parameter types differ, so a swapped
    // argument fails to compile instead of wiring the wrong dependency.
    return newInstance(checkinManagerProvider.get(), navigateToContactDataUseCaseProvider.get(), postPassengerAcceptanceRequestBuilderProvider.get(), airShuttleStateProvider.get(), airShuttleNavigatorProvider.get());
  }

  /**
   * Only stores the five providers and calls none of them, so nothing is resolved until get runs.
   */
  public static AcceptAndNavigateToBoardingCardUseCase_Factory create(
      Provider<CheckinManager> checkinManagerProvider,
      Provider<NavigateToContactDataUseCase> navigateToContactDataUseCaseProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider) {
    return new AcceptAndNavigateToBoardingCardUseCase_Factory(checkinManagerProvider, navigateToContactDataUseCaseProvider, postPassengerAcceptanceRequestBuilderProvider, airShuttleStateProvider, airShuttleNavigatorProvider);
  }

  /**
   * Builds the use case directly from values the caller already holds, bypassing the providers;
   * get delegates here so both paths construct it the same way.
   */
  public static AcceptAndNavigateToBoardingCardUseCase newInstance(CheckinManager checkinManager,
      NavigateToContactDataUseCase navigateToContactDataUseCase,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder,
      AirShuttleState airShuttleState, AirShuttleNavigator airShuttleNavigator) {
    return new AcceptAndNavigateToBoardingCardUseCase(checkinManager, navigateToContactDataUseCase, postPassengerAcceptanceRequestBuilder, airShuttleState, airShuttleNavigator);
  }
}
