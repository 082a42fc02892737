/*
 * Origin, destination and return-trip flag of a flight, made Serializable.
 */
package com.quanorex.android.domain.common.screen.model.apis

import java.io.Serializable

data class FlightInformation(
    val origin: String,
    val destination: String,
    val isReturnTrip: Boolean
): Serializable
