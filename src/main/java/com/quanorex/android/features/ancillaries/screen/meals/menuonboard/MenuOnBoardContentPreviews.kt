/*
 * Builds fixed sample menu-on-board states and renders MenuOnBoardContent with them, each held as
 * a @Composable lambda so it can only be invoked from composition. Each lambda builds a UiState
 * with two passengers, a list of segment option entries keyed by passenger id, and a price
 * breakdown. It then gets a screen state from rememberMenuOnBoardScreenState and passes both to
 * MenuOnBoardContent, with empty lambdas for every callback. The two lambdas share the same
 * passengers and breakdown. They differ only in how many passengers and segments carry options:
 * one passenger with one segment, or two passengers with two segments each.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.UiState

/**
 * Lists two passengers, but segmentsForPassenger has an entry only for passenger "1". This
 * previews a state where the second passenger has no segment options at all. The two passengers
 * differ only in id and in the final boolean, true for the first and false for the second. The one
 * segment has two options, "vegetarian" selected and "standard" not, so it yields 1 passenger × 1
 * segment × 2 options = 2 option items. The header's SpecialMeal text names the same meal as the
 * selected option. The breakdown carries the "Free" text, two nulls and an empty list.
 * MenuOnBoardContent is called positionally: uiState, two empty lambdas, the scaffold state, then
 * three more empty lambdas. If that function's parameters are reordered or change type, both
 * previews must be updated to match.
 */
internal val menuOnBoardContentSingleSegmentPreview: @Composable () -> Unit = {
    val uiState = UiState(
        passengersList = listOf(
            AncillaryPassengerUi(
                "1", "Alex Sample", R.drawable.ic_pax_adult,
                AncillaryPassengerUi.TravelType.PriorityBoarding(R.drawable.ic_anc_restaurant, 2), true
            ),
            AncillaryPassengerUi(
                "2", "Alex Sample", R.drawable.ic_pax_adult,
                AncillaryPassengerUi.TravelType.PriorityBoarding(R.drawable.ic_anc_restaurant, 2), false
            )
        ),
        segmentsForPassenger = listOf(
            UiState.SegmentsForPassenger(
                passengerId = "1",
                segments = listOf(
                    UiState.MenuOnBoardOptionsForSegment(
                        segmentId = "1",
                        options = listOf(
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "vegetarian".asUiText(),
                                selected = true
                            ),
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "standard".asUiText(),
                                selected = false
                            ),
                        ),
                        HeaderSliceModel(
                            "MAD",
                            "JFK",
                            HeaderSliceModel.Included.SpecialMeal("Vegetariano".asUiText())
                        )
                    )
                )
            )
        ),
        selectionBreakdown = PriceBreakDownUiModel(
            "Free".asUiText(),
            null,
            null,
            listOf(),
        )
    )
    val scaffoldState = rememberMenuOnBoardScreenState()

    MenuOnBoardContent(uiState, {}, {}, scaffoldState, {}, {}, {})
}

/**
 * Uses the same two passengers, but this time segmentsForPassenger has an entry for each passenger
 * id. Each passenger has segments "1" and "2", and every segment repeats the same two options,
 * selections and header. That gives 2 passengers × 2 segments × 2 options = 8 option items.
 * Segment ids "1" and "2" occur under both passengers, so within this state only the pair of
 * passengerId and segmentId is unique. Because every segment has identical content, the rendered
 * rows differ only by position and by the passenger they belong to. The breakdown and the
 * positional call to MenuOnBoardContent are the same as in the single-segment preview, so a change
 * to either must be made in both lambdas.
 */
internal val menuOnBoardContentTwoSegmentPreview: @Composable () -> Unit = {
    val uiState = UiState(
        passengersList = listOf(
            AncillaryPassengerUi(
                "1", "Alex Sample", R.drawable.ic_pax_adult,
                AncillaryPassengerUi.TravelType.PriorityBoarding(R.drawable.ic_anc_restaurant, 2), true
            ),
            AncillaryPassengerUi(
                "2", "Alex Sample", R.drawable.ic_pax_adult,
                AncillaryPassengerUi.TravelType.PriorityBoarding(R.drawable.ic_anc_restaurant, 2), false
            )
        ),
        segmentsForPassenger = listOf(
            UiState.SegmentsForPassenger(
                passengerId = "1",
                segments = listOf(
                    UiState.MenuOnBoardOptionsForSegment(
                        segmentId = "1",
                        options = listOf(
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "vegetarian".asUiText(),
                                selected = true
                            ),
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "standard".asUiText(),
                                selected = false
                            ),
                        ),
                        HeaderSliceModel(
                            "MAD",
                            "JFK",
                            HeaderSliceModel.Included.SpecialMeal("Vegetariano".asUiText())
                        )
                    ),
                    UiState.MenuOnBoardOptionsForSegment(
                        segmentId = "2",
                        options = listOf(
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "vegetarian".asUiText(),
                                selected = true
                            ),
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "standard".asUiText(),
                                selected = false
                            ),
                        ),
                        HeaderSliceModel(
                            "MAD",
                            "JFK",
                            HeaderSliceModel.Included.SpecialMeal("Vegetariano".asUiText())
                        )
                    )
                )
            ),
            UiState.SegmentsForPassenger(
                passengerId = "2",
                segments = listOf(
                    UiState.MenuOnBoardOptionsForSegment(
                        segmentId = "1",
                        options = listOf(
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "vegetarian".asUiText(),
                                selected = true
                            ),
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "standard".asUiText(),
                                selected = false
                            ),
                        ),
                        HeaderSliceModel(
                            "MAD",
                            "JFK",
                            HeaderSliceModel.Included.SpecialMeal("Vegetariano".asUiText())
                        )
                    ),
                    UiState.MenuOnBoardOptionsForSegment(
                        segmentId = "2",
                        options = listOf(
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "vegetarian".asUiText(),
                                selected = true
                            ),
                            UiState.MenuOnBoardOptionItem(
                                code = "",
                                description = "standard".asUiText(),
                                selected = false
                            ),
                        ),
                        HeaderSliceModel(
                            "MAD",
                            "JFK",
                            HeaderSliceModel.Included.SpecialMeal("Vegetariano".asUiText())
                        )
                    )
                )
            )
        ),
        selectionBreakdown = PriceBreakDownUiModel(
            "Free".asUiText(),
            null,
            null,
            listOf(),
        )
    )
    val scaffoldState = rememberMenuOnBoardScreenState()

    MenuOnBoardContent(uiState, {}, {}, scaffoldState, {}, {}, {})
}
