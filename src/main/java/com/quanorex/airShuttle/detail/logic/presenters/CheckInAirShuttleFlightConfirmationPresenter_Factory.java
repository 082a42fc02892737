/*
 * Dagger factory that builds CheckInAirShuttleFlightConfirmationPresenter from six providers. A
 * caller obtains the factory through create, which stores the providers. Each later get() pulls
 * one value from every provider and passes them to newInstance, which calls the presenter
 * constructor. Whether two presenters share a dependency instance depends on the provider passed
 * in, not on this class.
 */
package com.quanorex.airShuttle.detail.logic.presenters;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.useCases.ConfirmOpenAndNavigateToSeatMapUseCase;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckInAirShuttleFlightConfirmationPresenter_Factory implements Factory<CheckInAirShuttleFlightConfirmationPresenter> {
  /**
   * Each field holds a provider rather than an instance, so resolution waits until get() runs; the
   * fields are assigned once in the constructor and never changed afterwards.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider;

  private final Provider<ConfirmOpenAndNavigateToSeatMapUseCase> confirmOpenAndNavigateToSeatMapUseCaseProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers it receives are stored
   * without null checks.
   */
  private CheckInAirShuttleFlightConfirmationPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<ConfirmOpenAndNavigateToSeatMapUseCase> confirmOpenAndNavigateToSeatMapUseCaseProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.segmentDetailViewModelBuilderProvider = segmentDetailViewModelBuilderProvider;
    this.confirmOpenAndNavigateToSeatMapUseCaseProvider = confirmOpenAndNavigateToSeatMapUseCaseProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public CheckInAirShuttleFlightConfirmationPresenter get() {
    // The argument order must match the parameters of newInstance. All six types differ, so a
    // misordered argument fails to compile rather than silently mixing up dependencies.
    return newInstance(airShuttleStateProvider.get(), segmentDetailViewModelBuilderProvider.get(), confirmOpenAndNavigateToSeatMapUseCaseProvider.get(), airShuttleNavigatorProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static CheckInAirShuttleFlightConfirmationPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<AirShuttleSegmentDetailViewModelBuilder> segmentDetailViewModelBuilderProvider,
      Provider<ConfirmOpenAndNavigateToSeatMapUseCase> confirmOpenAndNavigateToSeatMapUseCaseProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new CheckInAirShuttleFlightConfirmationPresenter_Factory(airShuttleStateProvider, segmentDetailViewModelBuilderProvider, confirmOpenAndNavigateToSeatMapUseCaseProvider, airShuttleNavigatorProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Static entry point that skips providers and takes already resolved values; it returns a new
   * presenter on every call and keeps nothing between calls.
   */
  public static CheckInAirShuttleFlightConfirmationPresenter newInstance(AirShuttleState airShuttleState, AirShuttleSegmentDetailViewModelBuilder segmentDetailViewModelBuilder, ConfirmOpenAndNavigateToSeatMapUseCase confirmOpenAndNavigateToSeatMapUseCase, AirShuttleNavigator airShuttleNavigator, LocalizationUtils localizationUtils, IBAnalyticsManager iBAnalyticsManager) {
    return new CheckInAirShuttleFlightConfirmationPresenter(airShuttleState, segmentDetailViewModelBuilder, confirmOpenAndNavigateToSeatMapUseCase, airShuttleNavigator, localizationUtils, iBAnalyticsManager);
  }
}
