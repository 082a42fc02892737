/*
 * Holds display values for one point of a flight, with three independent flags for departure,
 * arrival or stopover.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Only the time, city and airport fields are required; every other field defaults to null when
 * omitted.
 */
data class FlightItemInfoUiModel(
    val isStopOver: Boolean,
    val isDeparture: Boolean,
    val isArrival: Boolean,
    val time: UiText,
    val city: UiText,
    val airportCode: UiText,
    val airportDescription: UiText,
    val terminal: UiText? = null,
    val flightNumber: UiText? = null,
    val typeOfPlain: UiText? = null,
    val operatedByCode: UiText? = null,
    val operatedByName: UiText? = null,
    val duration: Int? = null,
    val stopOverType: UiText? = null,
    val technicalStop: UiText? = null,
)
