/*
 * Builds AirShuttleSeatMapPresenter instances for Dagger from seven providers captured by create.
 * Each get call resolves every provider once and passes the results, in constructor order, to
 * newInstance. newInstance is the only place here that invokes the presenter constructor. Because
 * the providers are resolved on each get, two presenters share a dependency only when that
 * provider is itself scoped. newInstance is static, so a caller that already holds the
 * dependencies can build a presenter without wrapping them in providers.
 */
package com.quanorex.airShuttle.seatMap;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.seatMap.state.SeatMapPresenterStateBuilder;
import com.quanorex.airShuttle.seatMap.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleSeatMapPresenter_Factory implements Factory<AirShuttleSeatMapPresenter> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider;

  private final Provider<SeatSelectionHelper> seatSelectionHelperProvider;

  private final Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  /**
   * Private; create is the entry point. The seven provider fields stay fixed for the factory's
   * lifetime.
   */
  private AirShuttleSeatMapPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
      Provider<SeatSelectionHelper> seatSelectionHelperProvider,
      Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.seatMapPresenterStateBuilderProvider = seatMapPresenterStateBuilderProvider;
    this.seatSelectionHelperProvider = seatSelectionHelperProvider;
    this.seatMapViewModelFactoryProvider = seatMapViewModelFactoryProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public AirShuttleSeatMapPresenter get() {
    // The arguments follow newInstance's parameter order. All seven types differ, so a mismatched
    // order fails to compile rather than wiring the wrong dependency.
    return newInstance(
        airShuttleStateProvider.get(),
        seatMapPresenterStateBuilderProvider.get(),
        seatSelectionHelperProvider.get(),
        seatMapViewModelFactoryProvider.get(),
        checkinManagerProvider.get(),
        ibAnalyticsManagerProvider.get(),
        addAncillaryUseCaseProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get, so a provider that fails throws from
   * get, not from here.
   */
  public static AirShuttleSeatMapPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
      Provider<SeatSelectionHelper> seatSelectionHelperProvider,
      Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new AirShuttleSeatMapPresenter_Factory(airShuttleStateProvider, seatMapPresenterStateBuilderProvider, seatSelectionHelperProvider, seatMapViewModelFactoryProvider, checkinManagerProvider, ibAnalyticsManagerProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Does no checks of its own; null dependencies reach the presenter constructor unchanged.
   */
  public static AirShuttleSeatMapPresenter newInstance(AirShuttleState airShuttleState,
      SeatMapPresenterStateBuilder seatMapPresenterStateBuilder,
      SeatSelectionHelper seatSelectionHelper, SeatMapViewModelFactory seatMapViewModelFactory,
      CheckinManager checkinManager, IBAnalyticsManager ibAnalyticsManager,
      AddAncillaryUseCase addAncillaryUseCase) {
    return new AirShuttleSeatMapPresenter(airShuttleState, seatMapPresenterStateBuilder, seatSelectionHelper, seatMapViewModelFactory, checkinManager, ibAnalyticsManager, addAncillaryUseCase);
  }
}
