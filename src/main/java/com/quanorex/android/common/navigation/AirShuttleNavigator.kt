/*
 * Declares the screen transitions of the air shuttle flow, each started from a caller Activity;
 * the seat map and contact data moves also carry an action string alongside their segment or
 * passenger id.
 */
package com.quanorex.android.common.navigation

import android.app.Activity

interface AirShuttleNavigator {

    fun navigateToFare(fromActivity: Activity, segmentId: String)

    fun navigateToPassengerAndContact(fromActivity: Activity)

    fun navigateToBoardingPassDownload(fromActivity: Activity)

    fun navigateToSeatMap(fromActivity: Activity, segmentId: String, airShuttleAction: String)

    fun navigateToContactData(fromActivity: Activity, passengerId: String, airShuttleAction: String)

    fun navigateToSeatSelector(fromActivity: Activity)
}
