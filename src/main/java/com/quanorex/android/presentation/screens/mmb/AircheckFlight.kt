/*
 * Groups departure and arrival strings with the list of passengers for them.
 */
package com.quanorex.android.presentation.screens.mmb

data class AircheckFlight(
    val departure: String,
    val arrival: String,
    val passengerList: List<AircheckCustomPassenger>,
)
