/*
 * Declares screen transitions for the air shuttle flow, each started from a caller Activity;
 * contact data and seat map also take a passenger or segment id plus an action string, and fare
 * takes a segment id.
 */
package com.quanorex.android.common.common.navigation

import android.app.Activity

interface AirShuttleNavigator {
    fun navigateToBoardingPassDownload(fromActivity: Activity)
    fun navigateToPassengerAndContact(fromActivity: Activity)
    fun navigateToContactData(
        fromActivity: Activity,
        passengerId: String,
        airShuttleAction: String,
    )
    fun navigateToSeatSelector(fromActivity: Activity)
    fun navigateToSeatMap(
        fromActivity: Activity,
        segmentId: String,
        airShuttleAction: String,
    )

    fun navigateToFare(fromActivity: Activity, segmentId: String)
}
