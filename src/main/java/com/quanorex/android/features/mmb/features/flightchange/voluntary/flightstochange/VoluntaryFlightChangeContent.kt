/*
 * Renders the voluntary flight-change screen as a scrolling list with three items: a guideline
 * notice, one card per flight slice from the state, and a continue button. It keeps no state of
 * its own. Each user interaction becomes a VoluntaryChangeActions value passed up through
 * onAction, so the caller decides what happens. Actions that concern a single slice carry that
 * slice's sliceId so the handler can tell slices apart.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.GuidelineInfoBlock
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.card.flightchange.FlightChangeSliceCard
import com.quanorex.android.common.core_ui.model.Action
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun VoluntaryFlightChangeContent(
    modifier: Modifier = Modifier,
    uiState: VoluntaryFlightChangeViewModel.State,
    onAction: (VoluntaryChangeActions) -> Unit
) {

    // The grey background is chained after the caller's modifier, so it applies on top of whatever
    // size or padding the caller passes in.
    LazyColumn(modifier = modifier.background(ibColorGrey100)) {
        item {
            GuidelineInfoBlock(
                description = UiText.StringResource(resId = R.string.label_flight_change_details),
                actionType = Action.BasicAction(
                    UiText.StringResource(resId = R.string.label_know_more)
                ) {
                    // This only emits the action. Showing the bottom sheet is left to whoever
                    // handles onAction.
                    onAction(VoluntaryChangeActions.OpenGuidelineBottomSheet)
                },
                elevation = CustomCardElevation.MEDIUM
            )
        }
        item {
            // All slice cards sit in one lazy item, so they are composed together rather than one
            // by one as they scroll into view. The regular padding surrounds the whole group of
            // cards.
            Column(modifier = Modifier.padding(spacingRegular)) {
                // When uiModel is null, this item renders an empty padded Column, so only the
                // notice and the continue button appear.
                uiState.uiModel?.let { uiModel ->
                    uiModel.slices.forEachIndexed { index, sliceModel ->
                        FlightChangeSliceCard(
                            uiModel = sliceModel,
                            onCabinInfoClick = { condition ->
                                onAction(VoluntaryChangeActions.OpenCabinConditions(condition))
                            },
                            onSelectDateClick = {
                                onAction(
                                    VoluntaryChangeActions.OpenDatePicker(
                                        sliceModel.flightSlice.sliceId
                                    )
                                )
                            },
                            onDeselectChangeFlight = {
                                onAction(
                                    VoluntaryChangeActions.DeselectChangeFlight(
                                        sliceModel.flightSlice.sliceId
                                    )
                                )
                            }
                        )
                        // Gap between slice cards; none after the last one
                        Spacer(
                            modifier = Modifier.padding(
                                bottom = when {
                                    // For example, with three slices lastIndex is 2, so indices 0
                                    // and 1 get spacingMedium and index 2 gets spacingNone.
                                    uiModel.slices.lastIndex != index -> spacingMedium
                                    else -> spacingNone
                                }
                            )
                        )
                    }
                }
            }
        }
        item {
            // No enabled flag is passed here, so whether continuing is allowed depends on how
            // OnContinuePressed is handled.
            ColoredButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular),
                text = stringResource(R.string.button_continue),
                onClick = { onAction(VoluntaryChangeActions.OnContinuePressed) }
            )
        }
    }
}

/**
 * The preview uses a default-constructed State and ignores every action, so it shows whatever that
 * default state renders.
 */
@FontScalePreviews
private
@Composable
fun VoluntaryFlightChangeContentPrev() {
    IberiaTheme {
        VoluntaryFlightChangeContent(
            uiState = VoluntaryFlightChangeViewModel.State(),
            onAction = {}
        )
    }
}
