/*
 * Renders one flight segment's seat summary: the airport pair, the departure day and time, and a
 * direct or stopover label, then either a card for each passenger with an add or modify button, or
 * a centred notice that seat selection is unavailable. Everything shown comes from a single
 * SegmentPassengersSeatModel, and the composable holds no state of its own. Its only output is the
 * onClick callback, which the caller owns. Two previews cover the unavailable branch and the
 * available branch.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.components.flight.AirportsFlightTitle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.buildStringsSeparatedByRedDot
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.common.Seat
import java.time.LocalDateTime

/**
 * Stateless, so it redraws from the model on each recomposition. The caller supplies layout
 * constraints through modifier, which is used only by the outer Column.
 */
@Composable
fun SegmentPassengersSeat(modifier: Modifier = Modifier, segmentModel: SegmentPassengersSeatModel, onClick: () -> Unit) {
    // With no seat chosen yet the button offers adding seats, otherwise modifying them
    val areAllDeselected = segmentModel.passengers.all { it.preSelectedSeat == null }
    // The departure date is formatted twice, first as week day, day and month and then as hour and
    // minute. The two parts are joined with a red dot separator in the same bold grey style as the
    // header text. The result is uppercased only where it is displayed in the Row below.
    val departureTimeStamp = buildStringsSeparatedByRedDot(
        listOf(
            segmentModel.departureDate.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH),
            segmentModel.departureDate.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
        ),
        labelSmallBoldMid.copy(color = ibColorGrey700, fontWeight = FontWeight.Bold),
    )

    Column(
        modifier = modifier.padding(horizontal = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AirportsFlightTitle(
            modifier = Modifier,
            airportsCodes = segmentModel.flight,
        )
        // SpaceBetween keeps the timestamp at the start and the direct or stopover label at the
        // end, and fillMaxWidth gives it the width to spread them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = departureTimeStamp.toUpperCase(),
                style = labelSmallBoldMid.copy(color = ibColorGrey700, fontWeight = FontWeight.Bold),
            )
            // Either resource is uppercased so the label matches the uppercased timestamp beside
            // it.
            Text(
                text = if (segmentModel.isDirect) {
                    stringResource(id = R.string.label_direct_flight)
                } else {
                    stringResource(id = R.string.label_stopover)
                }.uppercase(),
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey700,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        // When the segment is unavailable, neither the passenger cards nor the button are built,
        // so onClick cannot fire for that segment.
        if (segmentModel.isAvailable) {
            // There is one card per passenger, in list order. With an empty passenger list no
            // cards appear, but the button still does, and because all() is true on an empty list
            // it offers adding.
            segmentModel.passengers.forEach { passenger ->
                PassengerSeatCard(
                    Modifier.padding(bottom = spacingMedium),
                    passenger.completeName,
                    passenger.preSelectedSeat,
                    passenger.cabin,
                )
            }
            // The icon and the text are both chosen from areAllDeselected, so they always agree.
            // For example, a single passenger holding seat 12A makes both of them show modify.
            CardImageButton(
                iconId = if (areAllDeselected) R.drawable.ic_plus_sign else R.drawable.ic_modify,
                text = UiText.StringResource(if (areAllDeselected) R.string.button_add else R.string.label_modify),
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // This text keeps the grey colour without the bold override used in the header. The
            // top padding separates it from the header row.
            Text(
                text = stringResource(R.string.label_seat_selection_unavailable).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingLarge),
                style = labelSmallBoldMid.copy(color = ibColorGrey700),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Shows segmentPreview, which is marked unavailable, so only the header and the unavailable notice
 * render.
 */
@Preview
@Composable
fun SegmentPassengersSeatPrev() {
    IberiaTheme {
        SegmentPassengersSeat(
            modifier = Modifier.fillMaxWidth(),
            segmentModel = segmentPreview,
            onClick = {},
        )
    }
}

/**
 * Shows the available sample, so it renders one passenger card and a modify button, because that
 * passenger already has a seat.
 */
@Preview
@Composable
fun SegmentPassengersSeatPrev2() {
    IberiaTheme {
        SegmentPassengersSeat(
            modifier = Modifier.fillMaxWidth(),
            segmentModel = segmentAvailablePreview,
            onClick = {},
        )
    }
}

/**
 * Preview sample: a segment not yet open for seat selection, one passenger without a seat.
 */
private val segmentPreview = SegmentPassengersSeatModel(
    id = "1",
    flight = "MAD" to "LHR",
    departureDate = LocalDateTime.of(2024, 1, 1, 10, 0),
    arrivalDate = LocalDateTime.of(2024, 1, 1, 12, 30),
    isDirect = true,
    passengers = listOf(PassengersSeatModel("1", "John Doe", null, null, "Economy", 0.0, "EUR", false)),
    isAvailable = false,
    flightFull = "Madrid" to "London"
)

/**
 * Preview sample: an available segment whose passenger already holds seat 12A.
 */
private val segmentAvailablePreview = segmentPreview.copy(
    passengers = listOf(PassengersSeatModel("1", "John Doe", Seat("12", "A"), null, "Economy", 0.0, "EUR", false)),
    isAvailable = true
)
