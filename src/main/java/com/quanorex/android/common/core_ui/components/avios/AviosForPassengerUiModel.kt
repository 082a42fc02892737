/*
 * Holds one passenger's name and an optional list of point concepts, each with a title and elite
 * and Avios amounts as strings.
 */
package com.quanorex.android.common.core_ui.components.avios

import com.quanorex.android.common.core_ui.utils.UiText

data class AviosForPassengerUiModel constructor(
    val passengerName: UiText,
    val pointsConcepts: List<PointsConceptUiModel>?
) {
    data class PointsConceptUiModel constructor(
        val title: UiText,
        val elitePoints: String,
        val aviosPoints: String
    )
}
