/*
 * Wires AirShuttleConnectable into Dagger. create() captures a BridgeConnectorModule and eight
 * providers, and get() resolves them and calls the static provideAirShuttleConnector. That method
 * forwards to the module's method of the same name and throws NullPointerException on a null
 * result. The class holds no connector, so repeated get() calls invoke the module each time, and
 * any single shared connector depends on how the caller keeps what get() returns.
 */
package com.quanorex.core.di.modules;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.android.common.common.connect.AirShuttleConnectable;
import com.quanorex.booking.connector.airshuttle.ChangeOrderSliceConnection;
import com.quanorex.booking.connector.airshuttle.CheckinAndAcceptConnection;
import com.quanorex.booking.connector.airshuttle.ConfirmOpenAndNavigateToSeatMapConnection;
import com.quanorex.booking.connector.airshuttle.NavigateToBoardingPassesConnection;
import com.quanorex.booking.connector.airshuttle.SaveBookingConnection;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AirShuttleConnectable by combining three state objects (air shuttle, check-in and
 * trips) with five connection objects.
 */
public final class BridgeConnectorModule_ProvideAirShuttleConnectorFactory implements Factory<AirShuttleConnectable> {
  /**
   * The module is fixed at creation and is the receiver for every provideAirShuttleConnector call
   * made through get().
   */
  private final BridgeConnectorModule module;

  /**
   * The three state providers have separate types, AirShuttleState, CheckinState and TripsState,
   * and they are passed in that order as the first three arguments after the module.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<TripsState> tripsStateProvider;

  /**
   * The five connection providers follow the states in this order: seat-map confirmation, boarding
   * passes, check-in and accept, change order slice, then save booking. Every type differs, so a
   * reordering that mixes them up fails to compile rather than passing the wrong connection.
   */
  private final Provider<ConfirmOpenAndNavigateToSeatMapConnection> confirmOpenAndNavigateToSeatMapConnectionProvider;

  private final Provider<NavigateToBoardingPassesConnection> navigateToBoardingPassesConnectionProvider;

  private final Provider<CheckinAndAcceptConnection> checkinAndAcceptConnectionProvider;

  private final Provider<ChangeOrderSliceConnection> changeOrderSliceConnectionProvider;

  private final Provider<SaveBookingConnection> saveBookingConnectionProvider;

  /**
   * Private, so construction goes through create(). The eight providers are stored unresolved and
   * read only when get() runs.
   */
  private BridgeConnectorModule_ProvideAirShuttleConnectorFactory(BridgeConnectorModule module,
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinState> checkinStateProvider, Provider<TripsState> tripsStateProvider,
      Provider<ConfirmOpenAndNavigateToSeatMapConnection> confirmOpenAndNavigateToSeatMapConnectionProvider,
      Provider<NavigateToBoardingPassesConnection> navigateToBoardingPassesConnectionProvider,
      Provider<CheckinAndAcceptConnection> checkinAndAcceptConnectionProvider,
      Provider<ChangeOrderSliceConnection> changeOrderSliceConnectionProvider,
      Provider<SaveBookingConnection> saveBookingConnectionProvider) {
    this.module = module;
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.checkinStateProvider = checkinStateProvider;
    this.tripsStateProvider = tripsStateProvider;
    this.confirmOpenAndNavigateToSeatMapConnectionProvider = confirmOpenAndNavigateToSeatMapConnectionProvider;
    this.navigateToBoardingPassesConnectionProvider = navigateToBoardingPassesConnectionProvider;
    this.checkinAndAcceptConnectionProvider = checkinAndAcceptConnectionProvider;
    this.changeOrderSliceConnectionProvider = changeOrderSliceConnectionProvider;
    this.saveBookingConnectionProvider = saveBookingConnectionProvider;
  }

  @Override
  public AirShuttleConnectable get() {
    // All eight dependencies resolve on every get(), left to right, with the states first and the
    // connections after. An exception from any provider aborts before the module method runs.
    return provideAirShuttleConnector(module, airShuttleStateProvider.get(), checkinStateProvider.get(), tripsStateProvider.get(), confirmOpenAndNavigateToSeatMapConnectionProvider.get(), navigateToBoardingPassesConnectionProvider.get(), checkinAndAcceptConnectionProvider.get(), changeOrderSliceConnectionProvider.get(), saveBookingConnectionProvider.get());
  }

  /**
   * create() performs no null checks on its arguments, so a null provider surfaces as
   * NullPointerException only on the first get(), not here.
   */
  public static BridgeConnectorModule_ProvideAirShuttleConnectorFactory create(
      BridgeConnectorModule module, Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinState> checkinStateProvider, Provider<TripsState> tripsStateProvider,
      Provider<ConfirmOpenAndNavigateToSeatMapConnection> confirmOpenAndNavigateToSeatMapConnectionProvider,
      Provider<NavigateToBoardingPassesConnection> navigateToBoardingPassesConnectionProvider,
      Provider<CheckinAndAcceptConnection> checkinAndAcceptConnectionProvider,
      Provider<ChangeOrderSliceConnection> changeOrderSliceConnectionProvider,
      Provider<SaveBookingConnection> saveBookingConnectionProvider) {
    return new BridgeConnectorModule_ProvideAirShuttleConnectorFactory(module, airShuttleStateProvider, checkinStateProvider, tripsStateProvider, confirmOpenAndNavigateToSeatMapConnectionProvider, navigateToBoardingPassesConnectionProvider, checkinAndAcceptConnectionProvider, changeOrderSliceConnectionProvider, saveBookingConnectionProvider);
  }

  /**
   * Callers that already hold resolved states and connections can call this static method
   * directly, skipping the providers while keeping the null check on the result.
   */
  public static AirShuttleConnectable provideAirShuttleConnector(BridgeConnectorModule instance,
      AirShuttleState airShuttleState, CheckinState checkinState, TripsState tripsState,
      ConfirmOpenAndNavigateToSeatMapConnection confirmOpenAndNavigateToSeatMapConnection,
      NavigateToBoardingPassesConnection navigateToBoardingPassesConnection,
      CheckinAndAcceptConnection checkinAndAcceptConnection,
      ChangeOrderSliceConnection changeOrderSliceConnection,
      SaveBookingConnection saveBookingConnection) {
    // Arguments reach the module in the same order as the parameters, so adding a dependency means
    // changing this call, create(), the constructor, the fields and get() together.
    return Preconditions.checkNotNullFromProvides(instance.provideAirShuttleConnector(airShuttleState, checkinState, tripsState, confirmOpenAndNavigateToSeatMapConnection, navigateToBoardingPassesConnection, checkinAndAcceptConnection, changeOrderSliceConnection, saveBookingConnection));
  }
}
