/*
 * Display texts for one end of a segment; plusDays is optional and defaults to null.
 */
package com.quanorex.android.common.core_ui.components.card.segment.model

import com.quanorex.android.common.core_ui.utils.UiText

data class SegmentAirportDetailModel(
    val hour: UiText,
    val airportCode: UiText,
    val airportCityName: UiText,
    val plusDays: UiText? = null
)
