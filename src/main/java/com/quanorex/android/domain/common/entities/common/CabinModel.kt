/*
 * Immutable cabin booking and fare details, made java.io.Serializable so they can be passed whole.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

/**
 * Java serialization also writes seatDisplays, so Seat must be Serializable too.
 */
data class CabinModel(
    val rbd: String,
    val bookingCode: String,
    val bookingClass: String,
    val remainingSeats: Int,
    val fareFamily: String,
    val fareBases: String,
    val seatDisplays: Seat,
    val extendedFareCode: String,
    val ticketDesignator: String,
    val brandCode: String,
    val cabinDescription: String
): Serializable
