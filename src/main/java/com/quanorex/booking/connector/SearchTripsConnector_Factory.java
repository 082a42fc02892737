/*
 * Builds SearchTripsConnector objects for Dagger from five dependencies: TripsState,
 * AirShuttleState, two bridge objects of types TripsToAirShuttleStateBridge and
 * CheckinToAirShuttleStateBridge, and an IBSalesforceMarketing object. create keeps one provider
 * per dependency, and each get() asks every provider once before handing the values to
 * newInstance, which calls the constructor. Nothing is cached, so each call makes a new connector.
 * Whether states are shared between connectors depends on the providers' scoping.
 */
package com.quanorex.booking.connector;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge;
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchTripsConnector_Factory implements Factory<SearchTripsConnector> {
  /**
   * The provider fields are final and set once in the constructor; they are read only inside
   * get().
   */
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider;

  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  private final Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider;

  /**
   * Private, so instances come only from create; no provider is checked for null.
   */
  private SearchTripsConnector_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsToAirShuttleStateBridgeProvider = tripsToAirShuttleStateBridgeProvider;
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.ibSalesforceMarketingProvider = ibSalesforceMarketingProvider;
    this.checkinToAirShuttleStateBridgeProvider = checkinToAirShuttleStateBridgeProvider;
  }

  @Override
  public SearchTripsConnector get() {
    // The order is trips state, trips bridge, air shuttle state, marketing, then check-in bridge.
    // Because all five types differ, a wrong order fails to compile rather than injecting the
    // wrong object.
    return newInstance(tripsStateProvider.get(), tripsToAirShuttleStateBridgeProvider.get(), airShuttleStateProvider.get(), ibSalesforceMarketingProvider.get(), checkinToAirShuttleStateBridgeProvider.get());
  }

  public static SearchTripsConnector_Factory create(
      Provider<TripsState> tripsStateProvider,
      Provider<TripsToAirShuttleStateBridge> tripsToAirShuttleStateBridgeProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<CheckinToAirShuttleStateBridge> checkinToAirShuttleStateBridgeProvider) {
    return new SearchTripsConnector_Factory(tripsStateProvider, tripsToAirShuttleStateBridgeProvider, airShuttleStateProvider, ibSalesforceMarketingProvider, checkinToAirShuttleStateBridgeProvider);
  }

  /**
   * Builds a SearchTripsConnector directly from values the caller already holds, without
   * providers.
   */
  public static SearchTripsConnector newInstance(TripsState tripsState,
      TripsToAirShuttleStateBridge tripsToAirShuttleStateBridge,
      AirShuttleState airShuttleState, IBSalesforceMarketing ibSalesforceMarketing,
      CheckinToAirShuttleStateBridge checkinToAirShuttleStateBridge) {
    return new SearchTripsConnector(tripsState, tripsToAirShuttleStateBridge, airShuttleState, ibSalesforceMarketing, checkinToAirShuttleStateBridge);
  }
}
