/*
 * Dagger factory for CheckInAirShuttleFlightDetailPresenter, wiring nine dependencies. These are
 * the shared air-shuttle state, the segment detail view model builder, a network manager with an
 * availability request builder, three accept-and-navigate use cases, localization and the
 * navigator. create captures the providers, and get() resolves all of them in constructor order.
 * It hands the values to newInstance, the single place that calls the presenter constructor. The
 * factory keeps no state beyond the providers, so one factory can serve repeated get() calls.
 */
package com.quanorex.airShuttle.detail.logic.presenters;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToBoardingCardUseCase;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapUseCase;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapWhenAvailableUseCase;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckInAirShuttleFlightDetailPresenter_Factory implements Factory<CheckInAirShuttleFlightDetailPresenter> {
  /**
   * The provider fields are final and set only in the private constructor, so the factory cannot
   * change after create returns.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  private final Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider;

  /**
   * There are three separate use-case providers: seat map, seat map when available, and boarding
   * card. Their types differ, so each slot in newInstance accepts only its own use case, and
   * swapping two of them fails to compile.
   */
  private final Provider<AcceptAndNavigateToSeatMapUseCase> acceptAndNavigateToSeatMapUseCaseProvider;

  private final Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase> acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider;

  private final Provider<AcceptAndNavigateToBoardingCardUseCase> acceptAndNavigateToBoardingCardUseCaseProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  /**
   * The parameter order here is the order in which create passes the values. The nine assignments
   * below copy each provider to its field without validation, so a null provider fails only later,
   * when get() calls it.
   */
  private CheckInAirShuttleFlightDetailPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<AcceptAndNavigateToSeatMapUseCase> acceptAndNavigateToSeatMapUseCaseProvider,
      Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase> acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider,
      Provider<AcceptAndNavigateToBoardingCardUseCase> acceptAndNavigateToBoardingCardUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.segmentDetailViewModelBuilderProvider = segmentDetailViewModelBuilderProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.getAvailabilityRequestBuilderProvider = getAvailabilityRequestBuilderProvider;
    this.acceptAndNavigateToSeatMapUseCaseProvider = acceptAndNavigateToSeatMapUseCaseProvider;
    this.acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider = acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider;
    this.acceptAndNavigateToBoardingCardUseCaseProvider = acceptAndNavigateToBoardingCardUseCaseProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
  }

  /**
   * Implements the Factory contract, so whatever holds this object can ask it for a fresh
   * presenter any number of times.
   */
  @Override
  public CheckInAirShuttleFlightDetailPresenter get() {
    // Every call resolves all nine providers again before constructing. If a provider throws,
    // construction stops and no presenter is returned.
    return newInstance(airShuttleStateProvider.get(), segmentDetailViewModelBuilderProvider.get(), airShuttleManagerProvider.get(), getAvailabilityRequestBuilderProvider.get(), acceptAndNavigateToSeatMapUseCaseProvider.get(), acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider.get(), acceptAndNavigateToBoardingCardUseCaseProvider.get(), localizationUtilsProvider.get(), airShuttleNavigatorProvider.get());
  }

  /**
   * Public static way to build the factory, since the constructor is private. The caller supplies
   * the providers and receives a factory that creates presenters on demand.
   */
  public static CheckInAirShuttleFlightDetailPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<AcceptAndNavigateToSeatMapUseCase> acceptAndNavigateToSeatMapUseCaseProvider,
      Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase> acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider,
      Provider<AcceptAndNavigateToBoardingCardUseCase> acceptAndNavigateToBoardingCardUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider) {
    return new CheckInAirShuttleFlightDetailPresenter_Factory(airShuttleStateProvider, segmentDetailViewModelBuilderProvider, airShuttleManagerProvider, getAvailabilityRequestBuilderProvider, acceptAndNavigateToSeatMapUseCaseProvider, acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider, acceptAndNavigateToBoardingCardUseCaseProvider, localizationUtilsProvider, airShuttleNavigatorProvider);
  }

  /**
   * Takes already resolved values in the same nine-position order as the constructor call below.
   * Each type is distinct, so a positional mistake is a compile error.
   */
  public static CheckInAirShuttleFlightDetailPresenter newInstance(AirShuttleState airShuttleState, AirShuttleSegmentDetailViewModelBuilder segmentDetailViewModelBuilder, AirShuttleManager airShuttleManager, GetAvailabilityRequestBuilder getAvailabilityRequestBuilder, AcceptAndNavigateToSeatMapUseCase acceptAndNavigateToSeatMapUseCase, AcceptAndNavigateToSeatMapWhenAvailableUseCase acceptAndNavigateToSeatMapWhenAvailableUseCase, AcceptAndNavigateToBoardingCardUseCase acceptAndNavigateToBoardingCardUseCase, LocalizationUtils localizationUtils, AirShuttleNavigator airShuttleNavigator) {
    return new CheckInAirShuttleFlightDetailPresenter(airShuttleState, segmentDetailViewModelBuilder, airShuttleManager, getAvailabilityRequestBuilder, acceptAndNavigateToSeatMapUseCase, acceptAndNavigateToSeatMapWhenAvailableUseCase, acceptAndNavigateToBoardingCardUseCase, localizationUtils, airShuttleNavigator);
  }
}
