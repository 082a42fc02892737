/*
 * Builds FlyNowFlightSelectionPresenter objects from six providers: shuttle state, a fly-now view
 * model builder, the network manager, a navigator, localization utilities and analytics. create
 * stores the providers through the private constructor; get resolves all six at the moment it is
 * called and hands them to newInstance, which calls the presenter constructor with the same
 * argument order. Nothing is stored besides the providers, so every get call yields a new
 * presenter, and any sharing of state or navigator objects between presenters comes from what the
 * providers return.
 */
package com.quanorex.airShuttle.flightChange.logic;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator;
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.FlyNowSelectionViewModelBuilder;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlyNowFlightSelectionPresenter_Factory implements Factory<FlyNowFlightSelectionPresenter> {
  /**
   * All six fields are final, set once in the constructor, and read only in get.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<FlyNowSelectionViewModelBuilder> flyNowSelectionViewModelBuilderProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private so that the only way in is create, which passes its arguments through unchanged.
   */
  private FlyNowFlightSelectionPresenter_Factory(Provider<AirShuttleState> airShuttleStateProvider,
      Provider<FlyNowSelectionViewModelBuilder> flyNowSelectionViewModelBuilderProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.flyNowSelectionViewModelBuilderProvider = flyNowSelectionViewModelBuilderProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public FlyNowFlightSelectionPresenter get() {
    // Providers are asked in constructor order; if any get throws, no presenter is built and the
    // error reaches the caller of this method.
    return newInstance(airShuttleStateProvider.get(), flyNowSelectionViewModelBuilderProvider.get(), airShuttleManagerProvider.get(), airShuttleNavigatorProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static FlyNowFlightSelectionPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<FlyNowSelectionViewModelBuilder> flyNowSelectionViewModelBuilderProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new FlyNowFlightSelectionPresenter_Factory(airShuttleStateProvider, flyNowSelectionViewModelBuilderProvider, airShuttleManagerProvider, airShuttleNavigatorProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Static path for building the presenter from plain values; it keeps the navigator as a separate
   * argument, so the presenter can receive a navigator instance that differs from the one other
   * presenters get.
   */
  public static FlyNowFlightSelectionPresenter newInstance(AirShuttleState airShuttleState,
      FlyNowSelectionViewModelBuilder flyNowSelectionViewModelBuilder,
      AirShuttleManager airShuttleManager, AirShuttleNavigator airShuttleNavigator,
      LocalizationUtils localizationUtils, IBAnalyticsManager iBAnalyticsManager) {
    return new FlyNowFlightSelectionPresenter(airShuttleState, flyNowSelectionViewModelBuilder, airShuttleManager, airShuttleNavigator, localizationUtils, iBAnalyticsManager);
  }
}
