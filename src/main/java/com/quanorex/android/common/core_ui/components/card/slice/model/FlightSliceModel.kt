/*
 * Holds one flight slice for a card: its id, the ordered segments, the cabin label and flags for a
 * flight-changed look and airport details.
 */
package com.quanorex.android.common.core_ui.components.card.slice.model

import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.utils.UiText

data class FlightSliceModel(
    val sliceId: String,
    val segmentList: List<FlightSegmentModel>,
    val showAsFlightChanged: Boolean = false,
    val cabinName: UiText,
    val showAirportInfo: Boolean = false,
)
