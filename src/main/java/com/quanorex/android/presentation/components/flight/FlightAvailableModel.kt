/*
 * Describes one bookable flight option, with ordering ids, seat availability and times, plus
 * getters that read hours and carrier data from flightSegmentModel on every access instead of
 * storing them.
 */
package com.quanorex.android.presentation.components.flight

import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.utils.UiText
import java.time.LocalDateTime

/**
 * Equality and copy cover only the constructor values, and the derived getters add nothing to
 * them.
 */
data class FlightAvailableModel(
    val flowId: String,
    val orderId: String,
    val departureDay: String,
    val flightSegmentModel: FlightSegmentModel,
    val seatCount: Int,
    val availabilitySeat: Boolean,
    val offerItemId: List<String>,
    val originDestinationsId: OriginDestinationsId,
    val selectedSegmentId: String,
    val selectedSliceId: String,
    val departureDateTime: LocalDateTime,
    val arrivalDateTime: LocalDateTime
) {
    /**
     * Hours come from the segment model, not from departureDateTime.
     */
    val departureHour: UiText
        get() = flightSegmentModel.segmentInfoModel.departure.hour

    val arrivalHour: UiText
        get() = flightSegmentModel.segmentInfoModel.arrival.hour

    val carrierName: UiText
        get() = flightSegmentModel.flightDetail.carrierName

    val carrierIcon: Int
        get() = flightSegmentModel.flightDetail.carrierIcon
}
