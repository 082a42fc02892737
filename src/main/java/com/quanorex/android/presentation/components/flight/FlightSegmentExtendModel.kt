/*
 * Pairs a flight segment with optional details, so readers must handle a null flightExtend.
 */
package com.quanorex.android.presentation.components.flight

import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel

data class FlightSegmentExtendModel(
    val flight: FlightSegmentModel,
    val flightExtend: FlightSegmentDetailsModel?
)
