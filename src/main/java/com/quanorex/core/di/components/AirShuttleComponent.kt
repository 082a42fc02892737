/*
 * Declares the Dagger subcomponent that injects members into fifteen air shuttle activity types,
 * using bindings from AirShuttleModule on top of everything the parent AppComponent graph exposes.
 * An instance comes from AppComponent's plus(AirShuttleModule), and each call there yields a
 * separate graph with its own scoped instances. Several of these activity types are also injected
 * by other subcomponents, so the graph that serves an instance depends on which component the
 * caller invokes inject on.
 */
package com.quanorex.core.di.components

import com.quanorex.airShuttle.detail.ui.AirShuttleSegmentDetailActivity
import com.quanorex.airShuttle.flightChange.ui.DateSelectionActivity
import com.quanorex.airShuttle.flightChange.ui.FlightSelectionActivity
import com.quanorex.airShuttle.passengers.ui.PassengersAndContactActivity
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsActivity
import com.quanorex.airShuttle.results.ui.ResultsCKIActivity
import com.quanorex.booking.summary.ui.FareSummaryActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingActivity
import com.quanorex.checkin.frequentFlyer.ui.FrequentFlyerActivity
import com.quanorex.checkin.seat.seatmap.ui.SeatMapActivity
import com.quanorex.checkin.ui.activities.ContactInfoActivity
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationActivity
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivity
import com.quanorex.common.healthStatement.ui.HealthStatementActivity
import com.quanorex.core.di.modules.AirShuttleModule
import com.quanorex.core.di.scopes.AirShuttleScope

import dagger.Subcomponent

/**
 * Bindings marked AirShuttleScope are created once per AirShuttleComponent instance and shared by
 * every activity it injects, and they are dropped along with the component.
 */
@AirShuttleScope
@Subcomponent(modules = [AirShuttleModule::class])
interface AirShuttleComponent {
    fun inject(airShuttleFlightDetailActivity: AirShuttleSegmentDetailActivity)
    fun inject(flightChangeDateSelectionActivity: DateSelectionActivity)
    fun inject(flightSelectionActivity: FlightSelectionActivity)
    fun inject(passengersAndContactActivity: PassengersAndContactActivity)
    fun inject(airShuttleResultsTripsActivity: AirShuttleResultsTripsActivity)
    fun inject(resultsCKIActivity: ResultsCKIActivity)
    /**
     * FareSummaryActivity is also injected by BookingComponent, and SeatMapActivity below is also
     * injected by BookingComponent and CheckinComponent. Dagger checks at compile time that every
     * injected member can be satisfied from this graph, so a new field that only another module
     * provides breaks this component.
     */
    fun inject(fareSummaryActivity: FareSummaryActivity)
    fun inject(boardingPassDownloadActivity: BoardingPassDownloadActivity)
    fun inject(boardingPassSharingActivity: BoardingPassSharingActivity)
    fun inject(frequentFlyerActivity: FrequentFlyerActivity)
    fun inject(seatMapActivity: SeatMapActivity)
    fun inject(contactInfoActivity: ContactInfoActivity)
    fun inject(checkinConfirmationActivity: CheckinConfirmationActivity)
    fun inject(dangerousItemsActivity: DangerousItemsActivity)
    fun inject(healthStatementActivity: HealthStatementActivity)
}
