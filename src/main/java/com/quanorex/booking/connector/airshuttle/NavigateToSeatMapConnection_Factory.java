/*
 * Supplies NavigateToSeatMapConnection objects to Dagger. Six providers are stored untouched at
 * construction: air shuttle state, check-in state, the check-in manager, an
 * AcceptAndNavigateToSeatMapConnection, a passenger acceptance request builder and remote
 * configuration. Each get() pulls one value from every provider and passes them to newInstance,
 * which calls the connection's constructor. The navigate connection therefore depends on the
 * accept-and-navigate connection, while that connection's own factory takes no navigate
 * connection.
 */
package com.quanorex.booking.connector.airshuttle;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.android.common.remoteconfig.RemoteConfiguration;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToSeatMapConnection_Factory implements Factory<NavigateToSeatMapConnection> {
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  /**
   * Resolving this provider during get() builds a whole AcceptAndNavigateToSeatMapConnection, with
   * its own dependencies, before the navigate connection itself is created.
   */
  private final Provider<AcceptAndNavigateToSeatMapConnection> acceptAndNavigateToSeatMapConnectionProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  /**
   * Remote configuration is fetched from its provider at each get(), so connections built at
   * different times may receive different instances if the provider returns them.
   */
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public NavigateToSeatMapConnection_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AcceptAndNavigateToSeatMapConnection> acceptAndNavigateToSeatMapConnectionProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.checkinStateProvider = checkinStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.acceptAndNavigateToSeatMapConnectionProvider = acceptAndNavigateToSeatMapConnectionProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public NavigateToSeatMapConnection get() {
    // Arguments are fetched left to right in constructor order. A provider that throws stops the
    // build, and no connection is returned.
    return newInstance(airShuttleStateProvider.get(), checkinStateProvider.get(), checkinManagerProvider.get(), acceptAndNavigateToSeatMapConnectionProvider.get(), postPassengerAcceptanceRequestBuilderProvider.get(), remoteConfigurationProvider.get());
  }

  public static NavigateToSeatMapConnection_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AcceptAndNavigateToSeatMapConnection> acceptAndNavigateToSeatMapConnectionProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    // Static counterpart of the constructor, taking the same six providers in the same order.
    return new NavigateToSeatMapConnection_Factory(airShuttleStateProvider, checkinStateProvider, checkinManagerProvider, acceptAndNavigateToSeatMapConnectionProvider, postPassengerAcceptanceRequestBuilderProvider, remoteConfigurationProvider);
  }

  public static NavigateToSeatMapConnection newInstance(AirShuttleState airShuttleState,
      CheckinState checkinState, CheckinManager checkinManager,
      AcceptAndNavigateToSeatMapConnection acceptAndNavigateToSeatMapConnection,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder,
      RemoteConfiguration remoteConfiguration) {
    // Takes values that are already resolved, so a connection can be built without any providers.
    return new NavigateToSeatMapConnection(airShuttleState, checkinState, checkinManager, acceptAndNavigateToSeatMapConnection, postPassengerAcceptanceRequestBuilder, remoteConfiguration);
  }
}
