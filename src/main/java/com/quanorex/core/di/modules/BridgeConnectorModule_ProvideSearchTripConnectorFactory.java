/*
 * Builds SearchTripsConnectable for Dagger from trips and air-shuttle state, two bridge objects
 * between those states, and two services from the analytics package. create() stores a
 * BridgeConnectorModule with six providers, and get() resolves the providers and calls the static
 * provideSearchTripConnector. That method forwards to the module and throws NullPointerException
 * on a null result. Nothing is cached here, so each get() builds through the module again.
 */
package com.quanorex.core.di.modules;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge;
import com.quanorex.android.common.common.connect.SearchTripsConnectable;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BridgeConnectorModule_ProvideSearchTripConnectorFactory implements Factory<SearchTripsConnectable> {
  private final BridgeConnectorModule module;

  /**
   * The two bridge providers, trips-to-air-shuttle and check-in-to-air-shuttle, have different
   * types, so they cannot be swapped by accident in the constructor or in create().
   */
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider;

  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  private final Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  /**
   * Private, so create() is the entry point, and the providers are stored without being read.
   */
  private BridgeConnectorModule_ProvideSearchTripConnectorFactory(BridgeConnectorModule module,
      Provider<TripsState> tripsStateProvider,
      Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider) {
    this.module = module;
    this.tripsStateProvider = tripsStateProvider;
    this.tripsToAirShuttleStateBridgeProvider = tripsToAirShuttleStateBridgeProvider;
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.ibSalesforceMarketingProvider = ibSalesforceMarketingProvider;
    this.checkinToAirShuttleStateBridgeProvider = checkinToAirShuttleStateBridgeProvider;
  }

  @Override
  public SearchTripsConnectable get() {
    // Resolution order is trips state, trips bridge, air-shuttle state, analytics manager, the
    // other analytics-package service, then check-in bridge. A throw from one provider stops the
    // remaining reads and the module call.
    return provideSearchTripConnector(module, tripsStateProvider.get(), tripsToAirShuttleStateBridgeProvider.get(), airShuttleStateProvider.get(), ibAnalyticsManagerProvider.get(), ibSalesforceMarketingProvider.get(), checkinToAirShuttleStateBridgeProvider.get());
  }

  /**
   * No argument is checked here, so a null provider fails only when get() reads it.
   */
  public static BridgeConnectorModule_ProvideSearchTripConnectorFactory create(
      BridgeConnectorModule module, Provider<TripsState> tripsStateProvider,
      Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider) {
    return new BridgeConnectorModule_ProvideSearchTripConnectorFactory(module, tripsStateProvider, tripsToAirShuttleStateBridgeProvider, airShuttleStateProvider, ibAnalyticsManagerProvider, ibSalesforceMarketingProvider, checkinToAirShuttleStateBridgeProvider);
  }

  /**
   * Static entry for callers that hold resolved dependencies. Arguments pass to the module in
   * parameter order, and the null check on the result still applies.
   */
  public static SearchTripsConnectable provideSearchTripConnector(BridgeConnectorModule instance,
      TripsState tripsState, TripsToAirShuttleStateBridge tripsToAirShuttleStateBridge,
      AirShuttleState airShuttleState, IBAnalyticsManager ibAnalyticsManager,
      IBSalesforceMarketing ibSalesforceMarketing,
      CheckinToAirShuttleStateBridge checkinToAirShuttleStateBridge) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchTripConnector(tripsState, tripsToAirShuttleStateBridge, airShuttleState, ibAnalyticsManager, ibSalesforceMarketing, checkinToAirShuttleStateBridge));
  }
}
