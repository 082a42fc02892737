/*
 * Dagger factory for TripAirShuttleFlightDetailPresenter, which needs only three dependencies: the
 * shared air-shuttle state, the segment detail view model builder and a use case that retrieves
 * segment actions. create stores the providers, get() resolves all three in order, and newInstance
 * calls the constructor.
 */
package com.quanorex.airShuttle.detail.logic.presenters;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.useCases.RetrieveSegmentActionUseCase;
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripAirShuttleFlightDetailPresenter_Factory implements Factory<TripAirShuttleFlightDetailPresenter> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider;

  private final Provider<RetrieveSegmentActionUseCase> retrieveSegmentActionUseCaseProvider;

  /**
   * The private constructor only stores the providers; create is the public route to a factory.
   */
  private TripAirShuttleFlightDetailPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<RetrieveSegmentActionUseCase> retrieveSegmentActionUseCaseProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.segmentDetailViewModelBuilderProvider = segmentDetailViewModelBuilderProvider;
    this.retrieveSegmentActionUseCaseProvider = retrieveSegmentActionUseCaseProvider;
  }

  @Override
  public TripAirShuttleFlightDetailPresenter get() {
    // Resolution happens on each call, so every get() builds a new presenter from whatever
    // instances the providers return at that moment.
    return newInstance(airShuttleStateProvider.get(), segmentDetailViewModelBuilderProvider.get(), retrieveSegmentActionUseCaseProvider.get());
  }

  public static TripAirShuttleFlightDetailPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<RetrieveSegmentActionUseCase> retrieveSegmentActionUseCaseProvider) {
    return new TripAirShuttleFlightDetailPresenter_Factory(airShuttleStateProvider, segmentDetailViewModelBuilderProvider, retrieveSegmentActionUseCaseProvider);
  }

  /**
   * Builds the presenter directly from values, passing state, builder and use case in the order
   * the constructor expects.
   */
  public static TripAirShuttleFlightDetailPresenter newInstance(AirShuttleState airShuttleState, AirShuttleSegmentDetailViewModelBuilder segmentDetailViewModelBuilder, RetrieveSegmentActionUseCase retrieveSegmentActionUseCase) {
    return new TripAirShuttleFlightDetailPresenter(airShuttleState, segmentDetailViewModelBuilder, retrieveSegmentActionUseCase);
  }
}
