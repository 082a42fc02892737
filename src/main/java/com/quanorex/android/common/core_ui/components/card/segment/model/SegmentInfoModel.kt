/*
 * Pairs departure and arrival; the nullable waitingTimeInfo has no default, so callers must pass
 * it.
 */
package com.quanorex.android.common.core_ui.components.card.segment.model

import com.quanorex.android.common.core_ui.utils.UiText

data class SegmentInfoModel(
    val departure: SegmentAirportDetailModel,
    val arrival: SegmentAirportDetailModel,
    val waitingTimeInfo: UiText?,
)
