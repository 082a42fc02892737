/*
 * Renders a scrollable seat-assignment screen. For each slice it shows one seat card per segment,
 * draws dashed separators between slices, and puts a price footer below. The caller supplies the
 * slices and the view model State. The composable keeps no state beyond its scroll position and
 * forwards every click to the lambdas it receives. A tap on any segment card reports that
 * segment's whole parent slice. Three previews feed it sample data: one slice without seats, one
 * slice with a seat, and two slices.
 */
package com.quanorex.android.presentation.screens.ancillary.seat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.misc.PriceFooter
import com.quanorex.android.presentation.components.seat.SegmentPassengersSeat
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingXLarge
import java.time.LocalDateTime

/**
 * With an empty slices list only the footer column is drawn, because both loops below produce
 * nothing.
 */
@Composable
fun PassengerSeatAssignmentContent(
    modifier: Modifier = Modifier,
    slices: List<SlicePassengersSeatModel>,
    viewModelState: PassengerSeatAssignmentViewModel.State,
    showPriceBreakDown: () -> Unit,
    addOrChangeSeatClick: (SlicePassengersSeatModel) -> Unit,
    onContinueClick: () -> Unit
) {

    // The footer sits inside this scrolling column, so it scrolls with the segment cards rather
    // than staying fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index is needed only to decide whether a separator follows this slice. Every
            // segment's onClick captures the enclosing slice, so all segments of one slice trigger
            // the same callback with the same argument.
            slices.forEachIndexed { index, slice ->
                slice.segments.forEach { segment ->
                    SegmentPassengersSeat(
                        modifier = Modifier.padding(bottom = spacingRegular),
                        segmentModel = segment,
                        onClick = { addOrChangeSeatClick(slice) }
                    )
                }

                // A separator goes only between slices. With two slices, lastIndex is 1, so a
                // separator is drawn after index 0 and none after index 1. A single slice gets
                // none.
                if (index != slices.lastIndex) {
                    DashLineSeparator(
                        modifier = Modifier.padding(vertical = spacingXLarge),
                        color = ibColorGrey500
                    )
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding on an empty Spacer leaves a spacingXLarge gap between the last card and the
            // footer.
            Spacer(modifier = Modifier.padding(top = spacingXLarge))

            // The continue button is always wired to onContinueClick, while the arrow handler
            // depends on whether a total exists.
            PriceFooter(
                onButtonClick = onContinueClick,
                onArrowClick = if (viewModelState.priceBreakDown.totalToShow.isEmpty()) {
                    // When totalToShow is empty, null is passed as the arrow handler, so no price
                    // breakdown can be requested.
                    null
                } else {
                    showPriceBreakDown
                },
                price = viewModelState.priceBreakDown.totalToShow
            )
        }
    }
}

// region Previews
private val MOCKED_SEGMENT = SegmentPassengersSeatModel(
    id = "",
    flight = Pair("MAD", "BCN"),
    date = LocalDateTime.now(),
    isDirect = true,
    passengers = listOf(
        PassengersSeatModel(id = "", completeName = "Darth Vader", seat = null, cabin = null, amount = 0.0, currencyCode = "EUR", isPendingPayment = false),
        PassengersSeatModel(id = "", completeName = "Luke Skywalker", seat = null, cabin = null, amount = 0.0, currencyCode = "EUR", isPendingPayment = false)
    ),
    isAvailable = true
)
/**
 * One slice with one segment in which both passengers have no seat, no cabin and a zero amount.
 */
private val MOCKED_SLICE = listOf(SlicePassengersSeatModel(id = "", segments = listOf(MOCKED_SEGMENT)))
/**
 * Copies the sample segment and gives seat 13C and a cabin only to the passenger at index 0. The
 * second passenger stays unassigned, so one preview shows both card states.
 */
private val MOCKED_SLICE_WITH_SEAT = listOf(
    SlicePassengersSeatModel(
        id = "",
        segments = listOf(MOCKED_SEGMENT.copy(passengers = MOCKED_SEGMENT.passengers.mapIndexed { index, passenger ->
            if (index == 0) passenger.copy(seat = Seat(row = "13", column = "C"), cabin = "Turista") else passenger
        }))
    )
)
/**
 * Concatenating the list with itself yields two identical slices, which exercises the dashed
 * separator between slices.
 */
private val MOCKED_SLICES_WITH_SEATS = MOCKED_SLICE_WITH_SEAT + MOCKED_SLICE_WITH_SEAT

/**
 * Shows the unassigned case with a default State, whose total decides whether the arrow handler is
 * passed.
 */
@Preview(showBackground = false)
@Composable
fun PassengerSeatAssignmentContentPrev() {
    IberiaTheme {
        PassengerSeatAssignmentContent(
            modifier = Modifier,
            slices = MOCKED_SLICE,
            viewModelState = PassengerSeatAssignmentViewModel.State(),
            showPriceBreakDown = {

            },
            addOrChangeSeatClick = {

            },
            onContinueClick = {

            }
        )
    }
}

/**
 * Same layout, but with one passenger already holding a seat.
 */
@Preview(showBackground = false)
@Composable
fun PassengerSeatAssignmentContentPrev2() {
    IberiaTheme {
        PassengerSeatAssignmentContent(
            modifier = Modifier,
            slices = MOCKED_SLICE_WITH_SEAT,
            viewModelState = PassengerSeatAssignmentViewModel.State(),
            showPriceBreakDown = {

            },
            addOrChangeSeatClick = {

            },
            onContinueClick = {

            }
        )
    }
}

/**
 * Two slices, so one separator appears between them.
 */
@Preview(showBackground = false)
@Composable
fun PassengerSeatAssignmentContentPrev3() {
    IberiaTheme {
        PassengerSeatAssignmentContent(
            modifier = Modifier,
            slices = MOCKED_SLICES_WITH_SEATS,
            viewModelState = PassengerSeatAssignmentViewModel.State(),
            showPriceBreakDown = {

            },
            addOrChangeSeatClick = {

            },
            onContinueClick = {

            }
        )
    }
}
// endregion
