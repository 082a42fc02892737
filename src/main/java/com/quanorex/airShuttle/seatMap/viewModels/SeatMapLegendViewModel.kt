/*
 * Formatted seat-map legend texts: the normal price and aircraft model are always present, and the
 * other seat-type prices may be null.
 */
package com.quanorex.airShuttle.seatMap.viewModels

data class SeatMapLegendViewModel(
    val normalSeatPriceText: String,
    val emergencySeatPriceText: String?,
    val comfortSeatPriceText: String?,
    val promoSeatPriceText: String?,
    val upfrontSeatPriceText: String?,
    val aircraftModel: String,
    val shouldShowLegend: Boolean
)
