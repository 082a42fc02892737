/*
 * Seat result for a passenger id, where the seat may be null and purchase is not required by
 * default.
 */
package com.quanorex.checkin.models

class PassengerSeat(
    val id: String,
    val seat: Seat?,
    val status: String? = null,
    val purchaseSeatRequired: Boolean = false
)
