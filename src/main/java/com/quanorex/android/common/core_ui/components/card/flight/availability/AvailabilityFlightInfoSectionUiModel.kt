/*
 * Holds the display data for an availability card's flight section: schedule, route codes, day
 * offset, duration, stop count, carrier pairs and a nested flight-info model. It also carries four
 * discount flags, all defaulting to false, so callers set only the ones that apply.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability

import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel

data class AvailabilityFlightInfoSectionUiModel(
    val departureTime: String,
    val departureCityCode: String,
    val arrivalTime: String,
    val arrivalCityCode: String,
    val plusDays: Int,
    val duration: Int,
    val stopovers: Int,
    val carriers: List<Pair<String, String>>,
    val flightInfoUiModel: FlightInfoUiModel,
    val showCorporateDiscount: Boolean = false,
    val showSantanderDiscount: Boolean = false,
    val showIberiaCardsDiscount: Boolean = false,
    val showUniversityCardsDiscount: Boolean = false,
) {
    /**
     * True as soon as any one of the four discount flags is set; with all defaults left false it
     * returns false.
     */
    fun showImageDiscount(): Boolean =
        showCorporateDiscount || showSantanderDiscount || showIberiaCardsDiscount || showUniversityCardsDiscount
}
