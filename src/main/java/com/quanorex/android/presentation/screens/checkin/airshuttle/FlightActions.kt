/*
 * Closed set of per-flight actions, each a singleton object with no data.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

sealed class FlightActions {
    object CheckIn : FlightActions()
    object ModifySeat : FlightActions()
    object ChangeFlight : FlightActions()
    object DownloadBoardingPass : FlightActions()
}
