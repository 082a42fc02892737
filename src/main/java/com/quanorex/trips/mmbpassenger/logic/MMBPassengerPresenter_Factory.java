/*
 * Creates MMBPassengerPresenter instances for Dagger: it keeps four providers, and get() resolves
 * them in order and passes the results to newInstance, which calls the presenter constructor.
 * create is the only route to a factory because the constructor is private, while newInstance lets
 * code build a presenter from dependencies it already holds.
 */
package com.quanorex.trips.mmbpassenger.logic;

import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.mmbpassenger.logic.viewModels.MMBPassengerViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBPassengerPresenter_Factory implements Factory<MMBPassengerPresenter> {
  /**
   * All four providers are final and assigned once; their order here, in the constructor, create,
   * get and newInstance must stay the same as the presenter constructor's parameters.
   */
  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  private final Provider<MMBPassengerViewModelBuilder> mmbPassengerViewModelBuilderProvider;

  private final Provider<TripsState> tripsStateProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private MMBPassengerPresenter_Factory(Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<MMBPassengerViewModelBuilder> mmbPassengerViewModelBuilderProvider,
      Provider<TripsState> tripsStateProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    this.airShuttleManagerProvider = airShuttleManagerProvider;
    this.mmbPassengerViewModelBuilderProvider = mmbPassengerViewModelBuilderProvider;
    this.tripsStateProvider = tripsStateProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public MMBPassengerPresenter get() {
    // A new presenter is built on every call, with each provider queried again from left to right.
    return newInstance(airShuttleManagerProvider.get(), mmbPassengerViewModelBuilderProvider.get(), tripsStateProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static MMBPassengerPresenter_Factory create(
      Provider<AirShuttleManager> airShuttleManagerProvider,
      Provider<MMBPassengerViewModelBuilder> mmbPassengerViewModelBuilderProvider,
      Provider<TripsState> tripsStateProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    return new MMBPassengerPresenter_Factory(airShuttleManagerProvider, mmbPassengerViewModelBuilderProvider, tripsStateProvider, ibAnalyticsManagerProvider);
  }

  public static MMBPassengerPresenter newInstance(AirShuttleManager airShuttleManager,
      MMBPassengerViewModelBuilder mmbPassengerViewModelBuilder, TripsState tripsState,
      IBAnalyticsManager ibAnalyticsManager) {
    // Argument order is AirShuttleManager, view model builder, TripsState, then analytics manager,
    // matching the presenter constructor.
    return new MMBPassengerPresenter(airShuttleManager, mmbPassengerViewModelBuilder, tripsState, ibAnalyticsManager);
  }
}
