/*
 * Builds the connector objects that let the trips, air-shuttle, check-in and login flows call into
 * one another, and constructs each connector afresh per request. TripsState is the one piece of
 * state resolved here: it is read from StateStore, or created and stored there once, the same way
 * the air-shuttle and booking state modules work. Because of that, every connector built in this
 * module sees the same trips state, while the connectors themselves are not cached.
 */
package com.quanorex.core.di.modules

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.LoginConnectable
import com.quanorex.android.common.common.connect.SearchTripsConnectable
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.booking.connector.AirShuttleConnection
import com.quanorex.booking.connector.SearchTripsConnector
import com.quanorex.booking.connector.airshuttle.ChangeOrderSliceConnection
import com.quanorex.booking.connector.airshuttle.CheckinAndAcceptConnection
import com.quanorex.booking.connector.airshuttle.ConfirmOpenAndNavigateToSeatMapConnection
import com.quanorex.booking.connector.airshuttle.NavigateToBoardingPassesConnection
import com.quanorex.booking.connector.airshuttle.SaveBookingConnection
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.StateStore
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.managers.UserManager
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.connector.LoginConnector

import dagger.Module
import dagger.Provides

/**
 * Provides the connectors that link the trips, air shuttle, check-in and login flows.
 */
@Module
class BridgeConnectorModule {

    /**
     * UserManager and RemoteConfiguration are used only when StateStore holds no TripsState yet.
     * Once one is stored, later injections return it unchanged, whatever managers are passed in.
     */
    @Provides
    fun providesState(userManager: UserManager, remoteConfiguration: RemoteConfiguration): TripsState {
        val oldState = StateStore.tripsState
        if(oldState != null) {
            return oldState
        }
        val newState = TripsState(userManager, remoteConfiguration)
        StateStore.tripsState = newState
        return newState
    }

    @Provides
    fun provideSearchTripConnector(
        tripsState: TripsState,
        tripsToAirShuttleStateBridge: TripsToAirShuttleStateBridge,
        airShuttleState: AirShuttleState,
        ibAnalyticsManager: IBAnalyticsManager,
        ibSalesforceMarketing: IBSalesforceMarketing,
        checkinToAirShuttleStateBridge: CheckinToAirShuttleStateBridge,
    ): SearchTripsConnectable {
        // The trips state passed here comes from providesState above, so the search connector
        // works on the stored trips state rather than a private copy. Arguments follow
        // SearchTripsConnector's constructor order positionally.
        return SearchTripsConnector(tripsState, tripsToAirShuttleStateBridge, airShuttleState, ibSalesforceMarketing, checkinToAirShuttleStateBridge)

    }

    /**
     * Each AirShuttleConnection receives the same stored trips state as the search connector,
     * because both read it through providesState.
     */
    @Provides
    fun provideAirShuttleConnector(
        airShuttleState: AirShuttleState,
        checkinState: CheckinState,
        tripsState: TripsState,
        confirmOpenAndNavigateToSeatMapConnection: ConfirmOpenAndNavigateToSeatMapConnection,
        navigateToBoardingPassesConnection: NavigateToBoardingPassesConnection,
        checkinAndAcceptConnection: CheckinAndAcceptConnection,
        changeOrderSliceConnection: ChangeOrderSliceConnection,
        saveBookingConnection: SaveBookingConnection,
    ): AirShuttleConnectable {
        // Arguments are positional and must follow AirShuttleConnection's constructor order. The
        // connector receives the air-shuttle, check-in and trips states together with the four
        // navigation and check-in connections and the one that saves a booking.
        return AirShuttleConnection(
            airShuttleState,
            checkinState,
            tripsState,
            confirmOpenAndNavigateToSeatMapConnection,
            navigateToBoardingPassesConnection,
            checkinAndAcceptConnection,
            changeOrderSliceConnection,
            saveBookingConnection
        )
    }

    @Provides
    fun provideLoginConnector(userState: UserState, iBAnalyticsManager: IBAnalyticsManager): LoginConnectable {
        // Unlike TripsState, UserState is not looked up in StateStore here. The connector gets
        // whatever instance the graph provides, and a new LoginConnector is built per request.
        return LoginConnector(userState, iBAnalyticsManager)
    }
}
