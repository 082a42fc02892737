/*
 * Keeps the flight number as a plain String, which FlightSegmentModel.flightCode cuts.
 */
package com.quanorex.android.common.core_ui.components.card.segment.model

import com.quanorex.android.common.core_ui.utils.UiText

data class SegmentFlightDetailModel(
    val flightNumber: String,
    val flightDate: UiText,
    val carrierName: UiText,
    val carrierIcon: Int
)
