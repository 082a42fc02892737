/*
 * Groups per-segment detail values that FlightSegmentExtendModel can attach to a flight.
 */
package com.quanorex.android.presentation.components.flight

data class FlightSegmentDetailsModel(
    val passengerNumber: Int,
    val duration: Int,
    val airport: AirportModel,
    val fare: String
)
