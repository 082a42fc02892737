/*
 * Supplies AcceptAndNavigateToSeatMapConnection objects to Dagger from six stored providers. The
 * constructor and create only record the providers, and nothing is resolved until get(). get()
 * asks each provider for one value and hands the six values, in constructor order, to newInstance.
 * newInstance is the only place here that calls the connection's constructor, so it also serves
 * callers that already hold the dependencies.
 */
package com.quanorex.booking.connector.airshuttle;

import android.content.Context;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptAndNavigateToSeatMapConnection_Factory implements Factory<AcceptAndNavigateToSeatMapConnection> {
  private final Provider<Context> contextProvider;

  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider;

  /**
   * The connection to the contact data step is injected as a ready object, so building this
   * connection also builds that one through its provider.
   */
  private final Provider<NavigateToContactDataConnection> navigateToContactDataConnectionProvider;

  public AcceptAndNavigateToSeatMapConnection_Factory(Provider<Context> contextProvider,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<NavigateToContactDataConnection> navigateToContactDataConnectionProvider) {
    this.contextProvider = contextProvider;
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.postPassengerAcceptanceRequestBuilderProvider = postPassengerAcceptanceRequestBuilderProvider;
    this.navigateToContactDataConnectionProvider = navigateToContactDataConnectionProvider;
  }

  @Override
  public AcceptAndNavigateToSeatMapConnection get() {
    // Providers are queried left to right: context, air shuttle state, check-in manager,
    // ancillaries manager, request builder, then contact data connection. A null provider field
    // would throw NullPointerException here, not at construction.
    return newInstance(contextProvider.get(), airShuttleStateProvider.get(), checkinManagerProvider.get(), ancillariesManagerProvider.get(), postPassengerAcceptanceRequestBuilderProvider.get(), navigateToContactDataConnectionProvider.get());
  }

  public static AcceptAndNavigateToSeatMapConnection_Factory create(
      Provider<Context> contextProvider, Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PostPassengerAcceptanceRequestBuilder> postPassengerAcceptanceRequestBuilderProvider,
      Provider<NavigateToContactDataConnection> navigateToContactDataConnectionProvider) {
    // Does the same as the public constructor and gives callers a static entry point that takes
    // the same six providers in the same order.
    return new AcceptAndNavigateToSeatMapConnection_Factory(contextProvider, airShuttleStateProvider, checkinManagerProvider, ancillariesManagerProvider, postPassengerAcceptanceRequestBuilderProvider, navigateToContactDataConnectionProvider);
  }

  public static AcceptAndNavigateToSeatMapConnection newInstance(Context context,
      AirShuttleState airShuttleState, CheckinManager checkinManager,
      AncillariesManager ancillariesManager,
      PostPassengerAcceptanceRequestBuilder postPassengerAcceptanceRequestBuilder,
      NavigateToContactDataConnection navigateToContactDataConnection) {
    // Every call builds a fresh connection; whether dependencies are shared between connections
    // depends only on what the providers return.
    return new AcceptAndNavigateToSeatMapConnection(context, airShuttleState, checkinManager, ancillariesManager, postPassengerAcceptanceRequestBuilder, navigateToContactDataConnection);
  }
}
