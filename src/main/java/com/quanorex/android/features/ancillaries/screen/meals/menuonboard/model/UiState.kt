/*
 * Holds the state for a meal menu screen: passengers, each passenger's segments with meal options,
 * a price breakdown and the selected segment id. The passenger flagged as selected in
 * passengersList, together with selectedSegmentId, picks one segment, whose options become
 * currentSegmentMealOptions. Nested types put options inside segments inside passenger entries,
 * all matched by plain id strings.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model

import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi

data class UiState(
    val passengersList: List<AncillaryPassengerUi> = emptyList(),
    val segmentsForPassenger: List<SegmentsForPassenger> = emptyList(),
    val selectionBreakdown: PriceBreakDownUiModel = PriceBreakDownUiModel(total = "".asUiText(), sections = emptyList()),
    val selectedSegmentId: String = ""
) {
    /**
     * Computed once when each instance is built, so copy() recomputes it; it is an empty list when
     * no passenger is selected or no segment id matches.
     */
    val currentSegmentMealOptions: List<MenuOnBoardOptionItem> =
        getCurrentPassengerSegments()?.segments?.find { it.segmentId == selectedSegmentId }?.options
            ?: listOf()

    // Segments of the first passenger entry whose passenger is currently selected
    fun getCurrentPassengerSegments(): SegmentsForPassenger? {
        // When several passengers are selected, the order of segmentsForPassenger decides the
        // winner; returns null if none match.
        return segmentsForPassenger.find { segmentsForPassenger ->
            passengersList.any { it.id == segmentsForPassenger.passengerId && it.selected }
        }
    }

    data class SegmentsForPassenger(
        val passengerId: String,
        val segments: List<MenuOnBoardOptionsForSegment>
    )

    data class MenuOnBoardOptionsForSegment(
        val segmentId: String,
        val options: List<MenuOnBoardOptionItem>,
        val headerSlice: HeaderSliceModel,
    )

    data class MenuOnBoardOptionItem(
        val code: String,
        val selected: Boolean,
        val description: UiText,
    )
}
