/*
 * Renders a seat-assignment screen: a vertically scrolling list of every segment in every slice,
 * with a price footer laid over the bottom edge. Data comes in as the slice list plus the view
 * model's State, and user actions go out only through callbacks. Tapping a segment row hands that
 * segment to addOrChangeSeatClick. The footer button calls onContinueClick, and the footer arrow
 * calls showPriceBreakDown. Three previews render the screen with the default state, with the
 * breakdown arrow enabled, and with no slices while loading.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime

import com.quanorex.android.common.core_ui.components.footer.deprecated.PriceFooter
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.features.ancillaries.screen.seat.map.components.SegmentPassengersSeat

/**
 * Keeps no state of its own: the caller owns slices and viewModelState and decides what each
 * callback does.
 */
@Composable
fun PassengerSeatAssignmentContent(
    modifier: Modifier = Modifier,
    slices: List<SlicePassengersSeatModel>,
    viewModelState: PassengerSeatAssignmentViewModel.State,
    showPriceBreakDown: () -> Unit,
    addOrChangeSeatClick: (SegmentPassengersSeatModel) -> Unit,
    onContinueClick: () -> Unit,
) {
    // The Box stacks two columns in the same area, so the footer column overlaps the scrolling
    // column instead of following it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before verticalScroll, so the scroll viewport itself ends spacing2XLarge
        // above the bottom of the Box, rather than the padding being added to the scrolled
        // content.
        Column(
            modifier = Modifier
                .padding(bottom = spacing2XLarge)
                .verticalScroll(
                    state = rememberScrollState(),
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Segments are emitted in slice order and then segment order. Each onClick lambda
                // captures its own segment, so a row reports the segment it shows and not the last
                // one in the loop.
                slices.forEachIndexed { index, model ->
                    model.segments.forEach { segment ->
                        SegmentPassengersSeat(
                            modifier = Modifier.padding(bottom = spacingRegular),
                            segmentModel = segment,
                            onClick = { addOrChangeSeatClick(segment) }
                        )
                    }
                    // The separator goes only between slices. With three slices, indices 0 and 1
                    // get a dashed line and index 2, the lastIndex, does not. A single slice gets
                    // none, and an empty list never enters the loop.
                    if (index != slices.lastIndex) {
                        DashLineSeparator(
                            modifier = Modifier.padding(vertical = spacingXLarge),
                            color = ibColorGrey500
                        )
                    }
                }
            }
        }
        // Aligned to BottomCenter inside the Box, so the footer stays put while the list above it
        // scrolls.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When hasSeatsOnBreakdown is false, onArrowClick receives null instead of
            // showPriceBreakDown. The shown price always comes from
            // priceBreakDown.totalToShow.total.
            PriceFooter(
                onButtonClick = onContinueClick,
                onArrowClick = if (viewModelState.hasSeatsOnBreakdown) showPriceBreakDown else null,
                price = viewModelState.priceBreakDown.totalToShow.total
            )
        }
    }
}

/**
 * Preview with the default State, so the footer gets a null arrow callback.
 */
@Preview
@Composable
fun PassengerSeatAssignmentContentPrev() {
    IberiaTheme {
        PassengerSeatAssignmentContent(
            slices = preview_SlicePassengersSeat,
            viewModelState = PassengerSeatAssignmentViewModel.State(),
            showPriceBreakDown = {},
            addOrChangeSeatClick = {},
            onContinueClick = {}
        )
    }
}

@Preview
@Composable
fun PassengerSeatAssignmentContentPrev2() {
    IberiaTheme {
        // Copying with hasSeatsOnBreakdown = true passes showPriceBreakDown through to the footer
        // arrow.
        PassengerSeatAssignmentContent(
            slices = preview_SlicePassengersSeat,
            viewModelState = PassengerSeatAssignmentViewModel.State().copy(hasSeatsOnBreakdown = true),
            showPriceBreakDown = {},
            addOrChangeSeatClick = {},
            onContinueClick = {}
        )
    }
}

@Preview
@Composable
fun PassengerSeatAssignmentContentPrev3() {
    IberiaTheme {
        // With an empty slice list the inner column has no rows and no separators, so only the
        // footer shows.
        PassengerSeatAssignmentContent(
            slices = emptyList(),
            viewModelState = PassengerSeatAssignmentViewModel.State().copy(loading = true),
            showPriceBreakDown = {},
            addOrChangeSeatClick = {},
            onContinueClick = {}
        )
    }
}

/**
 * Preview sample: one slice with one direct segment and one passenger without a seat.
 */
private val preview_SlicePassengersSeat = listOf(
    SlicePassengersSeatModel(
        id = "1",
        segments = listOf(
            SegmentPassengersSeatModel(
                id = "1",
                flight = "MAD" to "LHR",
                departureDate = LocalDateTime.of(2024, 1, 1, 10, 0),
                arrivalDate = LocalDateTime.of(2024, 1, 1, 12, 30),
                isDirect = true,
                passengers = listOf(PassengersSeatModel("1", "John Doe", null, null, null, 0.0, "EUR", false)),
                isAvailable = true,
                flightFull = "Madrid" to "London"
            )
        )
    )
)
