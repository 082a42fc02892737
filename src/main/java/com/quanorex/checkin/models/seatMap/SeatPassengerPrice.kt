/*
 * Pairs a passenger id with the seat price code MapItem returns for them.
 */
package com.quanorex.checkin.models.seatMap

class SeatPassengerPrice(
    val id: String? = null,
    val seatPriceCode: String? = null
)
