/*
 * Carries the texts and flag that the seat map legend shows; the emergency, comfort, promo and
 * upfront price texts are nullable and may be absent.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels

data class SeatMapLegendViewModel(
    val normalSeatPriceText: String,
    val emergencySeatPriceText: String?,
    val comfortSeatPriceText: String?,
    val promoSeatPriceText: String?,
    val upfrontSeatPriceText: String?,
    val aircraftModel: String,
    val shouldShowLegend: Boolean
)
