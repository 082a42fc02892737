/*
 * Supplies TripToCheckinDetailPresenter instances to Dagger from three providers: the shared air
 * shuttle state, the segment detail view model builder and the boarding-pass navigation use case.
 * create wraps the providers once. Each later get call pulls a value from every provider and
 * passes them to newInstance, which calls the presenter constructor with the arguments in the same
 * order.
 */
package com.quanorex.airShuttle.detail.logic.presenters;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.useCases.NavigateToBoardingPassesFromTripsUseCase;
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripToCheckinDetailPresenter_Factory implements Factory<TripToCheckinDetailPresenter> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider;

  private final Provider<NavigateToBoardingPassesFromTripsUseCase> navigateToBoardingPassesFromTripsUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create. The providers are stored
   * without being called, so no dependency is resolved until get runs.
   */
  private TripToCheckinDetailPresenter_Factory(Provider<AirShuttleState> airShuttleStateProvider, Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider, Provider<NavigateToBoardingPassesFromTripsUseCase> navigateToBoardingPassesFromTripsUseCaseProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.segmentDetailViewModelBuilderProvider = segmentDetailViewModelBuilderProvider;
    this.navigateToBoardingPassesFromTripsUseCaseProvider = navigateToBoardingPassesFromTripsUseCaseProvider;
  }

  @Override
  public TripToCheckinDetailPresenter get() {
    // Each call reads all three providers in constructor order and builds a new presenter. Whether
    // the dependencies it receives are shared or fresh depends on how their providers are scoped,
    // not on this factory.
    return newInstance(airShuttleStateProvider.get(), segmentDetailViewModelBuilderProvider.get(), navigateToBoardingPassesFromTripsUseCaseProvider.get());
  }

  public static TripToCheckinDetailPresenter_Factory create(Provider<AirShuttleState> airShuttleStateProvider, Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider, Provider<NavigateToBoardingPassesFromTripsUseCase> navigateToBoardingPassesFromTripsUseCaseProvider) {
    return new TripToCheckinDetailPresenter_Factory(airShuttleStateProvider, segmentDetailViewModelBuilderProvider, navigateToBoardingPassesFromTripsUseCaseProvider);
  }

  /**
   * Builds the presenter directly from values that are already resolved, with no providers
   * involved. get delegates here, so both paths construct the presenter the same way.
   */
  public static TripToCheckinDetailPresenter newInstance(AirShuttleState airShuttleState, AirShuttleSegmentDetailViewModelBuilder segmentDetailViewModelBuilder, NavigateToBoardingPassesFromTripsUseCase navigateToBoardingPassesFromTripsUseCase) {
    return new TripToCheckinDetailPresenter(airShuttleState, segmentDetailViewModelBuilder, navigateToBoardingPassesFromTripsUseCase);
  }
}
