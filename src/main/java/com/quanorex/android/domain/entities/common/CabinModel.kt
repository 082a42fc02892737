/*
 * Describes one bookable cabin option: its fare and booking codes and remaining seats. Seat must
 * be serializable too for this to serialize.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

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
