/*
 * Declares moves from trip search into booking management, on-hold, flight changes and the air
 * shuttle result screens. It imports domain models so that one screen can receive them directly.
 */
package com.quanorex.android.common.navigation

import android.app.Activity
import com.quanorex.android.domain.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel

interface SearchTripsNavigator {

    fun navigateToMMB(fromActivity: Activity)
    fun navigateToAirShuttleCKIResults(fromActivity: Activity)
    fun navigateToOnHold(fromActivity: Activity)
    fun navigateToAirShuttleTripsResults(fromActivity: Activity)
    fun navigateToAirShuttleResult(fromActivity: Activity)
    /**
     * This is the only member that passes data in: both the shuttle and its check-in model go to
     * the composable screen.
     */
    fun navigateToAirShuttleComposable(
        fromActivity: Activity,
        airShuttle: AirShuttleModel,
        airShuttleCKI: AirShuttleCKIModel
    )

    fun navigateToFlightChanges(fromActivity: Activity)
}
