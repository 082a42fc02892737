/*
 * Holds one flight segment for the check-in screen, the actions offered on it, its identifier, and
 * optional expanded details that default to null.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.presentation.components.flight.FlightSegmentDetailsModel

data class AirShuttleUiModel(
    val flight: FlightSegmentModel,
    val actions: List<FlightActions>,
    val segmentId: String,
    val showDetailsButton: Boolean,
    val flightDetails: FlightSegmentDetailsModel? = null
)
