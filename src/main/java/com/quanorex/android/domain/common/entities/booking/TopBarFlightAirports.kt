/*
 * Serializable holder for the departure and arrival airport codes and a round-trip flag.
 */
package com.quanorex.android.domain.common.entities.booking

import java.io.Serializable

data class TopBarFlightAirports(
    val departureCode: String,
    val arrivalCode: String,
    val isRoundTrip: Boolean,
) : Serializable
