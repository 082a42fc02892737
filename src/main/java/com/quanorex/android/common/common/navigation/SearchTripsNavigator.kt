/*
 * Declares air shuttle result screens and the flight changes, on-hold and navigateToMMB
 * transitions from a caller Activity; the composable screen takes both availability models, and
 * the last two take a payment-origin flag.
 */
package com.quanorex.android.common.common.navigation

import android.app.Activity
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel

interface SearchTripsNavigator{
    fun navigateToAirShuttleCKIResults(fromActivity: Activity)
    fun navigateToAirShuttleComposable(
        fromActivity: Activity,
        airShuttle: AirShuttleModel,
        airShuttleCKI: AirShuttleCKIModel
    )
    fun navigateToAirShuttleResult(fromActivity: Activity)

    fun navigateToFlightChanges(fromActivity: Activity)
    fun navigateToAirShuttleTripsResults(fromActivity: Activity)
    fun navigateToOnHold(fromActivity: Activity, isFromPayment : Boolean)
    /**
     * fromTripTab has no default here, unlike navigateToTrips in AppNavigator.
     */
    fun navigateToMMB(fromActivity: Activity, isFromPayment : Boolean, fromTripTab : Int)
}
