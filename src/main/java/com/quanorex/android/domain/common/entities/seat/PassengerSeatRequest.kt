/*
 * Pairs a passenger identifier string with a chosen Seat value.
 */
package com.quanorex.android.domain.common.entities.seat

import com.quanorex.android.domain.common.entities.common.Seat

data class PassengerSeatRequest(
    val id: String,
    val seat: Seat
)
