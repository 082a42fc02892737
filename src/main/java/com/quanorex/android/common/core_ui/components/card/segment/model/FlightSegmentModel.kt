/*
 * Holds one flight segment for a card, with optional terminal, gate and aircraft texts.
 */
package com.quanorex.android.common.core_ui.components.card.segment.model

import com.quanorex.android.common.core_ui.utils.UiText

data class FlightSegmentModel(
    val segmentId: String,
    val flightDetail: SegmentFlightDetailModel,
    val segmentInfoModel: SegmentInfoModel,
    val terminal: UiText? = null,
    val gate: UiText? = null,
    val aircraftDescription: UiText? = null,
    val showWallet: Boolean = false
) {
    /**
     * Drops the first two characters, so "AB123" gives "123"; shorter numbers throw.
     */
    val flightCode: String get() = flightDetail.flightNumber.substring(2)
}
