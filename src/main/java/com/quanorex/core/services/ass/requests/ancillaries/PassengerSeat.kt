/*
 * Assigns one passenger id a seat, which is given as a row and a column.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PassengerSeat(
    val id: String,
    val seat: Seat
)
