/*
 * Renders one flight segment's seat-selection card: a flight title, a row with the date and time
 * on the left and a direct or stopover label on the right, then either a card for each passenger
 * plus an add or modify button, or a centred message that seat selection is unavailable. All
 * content comes from the SegmentPassengersSeatModel. The component holds no state of its own, and
 * its only output is the onClick callback. Two previews render it with mock segments.
 */
package com.quanorex.android.presentation.components.seat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.domain.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.CardImageButton
import com.quanorex.android.presentation.components.flight.AirportsFlightTitle
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey700
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.utils.helpers.presentation.buildStringsSeparatedByRedDot
import java.util.Locale

/**
 * The caller owns what happens on click. The composable only decides, from the model, which
 * variant of the card and button to draw.
 */
@Composable
fun SegmentPassengersSeat(
    modifier: Modifier = Modifier,
    segmentModel: SegmentPassengersSeatModel,
    onClick: () -> Unit
) {
    // True when no passenger of the segment has a seat yet
    val noSeatChosen = segmentModel.passengers.all { passengersSeatModel ->
        passengersSeatModel.seat == null
    }
    // The segment date is formatted twice, once as weekday-day-month and once as hour-minute. The
    // helper joins the two parts with red dots and receives the same bold grey style that the
    // surrounding Text uses.
    val seatDetailsText = buildStringsSeparatedByRedDot(
        listOf(
            segmentModel.date.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH),
            segmentModel.date.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
        ),
        labelSmall.copy(color = ibColorGrey700, fontWeight = FontWeight.Bold)
    )
    Column(
        modifier = modifier.padding(horizontal = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AirportsFlightTitle(Modifier, segmentModel.flight, false)
        // SpaceBetween keeps the date text at the start and the route label at the end, however
        // wide each one is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = seatDetailsText.toUpperCase(),
                modifier = Modifier,
                style = labelSmall.copy(color = ibColorGrey700, fontWeight = FontWeight.Bold)
            )
            // Uppercasing with Locale.ROOT keeps the casing rules the same whatever the device
            // language is.
            Text(
                text = (if (segmentModel.isDirect) stringResource(
                    id = R.string.label_direct_flight
                ) else stringResource(id = R.string.label_stopover)).uppercase(Locale.ROOT),
                modifier = Modifier,
                style = labelSmall.copy(color = ibColorGrey700, fontWeight = FontWeight.Bold)
            )
        }
        // When the segment is unavailable, neither the passenger cards nor the button are drawn,
        // so onClick cannot fire from this card.
        if (segmentModel.isAvailable) {
            segmentModel.passengers.forEach { passenger ->
                PassengerSeatCard(
                    modifier = Modifier.padding(bottom = spacingMedium),
                    passengerCompleteName = passenger.completeName,
                    passengerSeat = passenger.seat,
                    seatCabin = passenger.cabin
                )
            }
            // The icon and the label both follow noSeatChosen. For example, with two passengers
            // where only one has a seat, the button shows modify. An empty passenger list makes
            // all return true, so that case shows add.
            CardImageButton(
                modifier = Modifier.fillMaxWidth(),
                iconId = if (noSeatChosen) R.drawable.ic_plus_sign else R.drawable.ic_modify,
                textId = if (noSeatChosen) R.string.button_add else R.string.label_modify,
                onClick = { onClick() }
            )
        } else {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingLarge),
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.label_seat_selection_unavailable),
                style = labelSmall.copy(color = ibColorGrey700)
            )
        }
    }
}

@DevicePreviews
@Composable
fun SegmentPassengersSeatPrev() {
    IberiaTheme {
        // The empty lambda makes the button do nothing in the preview. The empty-passengers mock
        // exercises the path where noSeatChosen is true.
        SegmentPassengersSeat(segmentModel = SegmentPassengersSeatMocks.emptyPassengersSegmentMock) {

        }
    }
}

@DevicePreviews
@Composable
fun SegmentPassengersSeatPrev2() {
    IberiaTheme {
        // This preview uses the chosen-passengers mock to show the same layout with the second
        // mock's data.
        SegmentPassengersSeat(segmentModel = SegmentPassengersSeatMocks.chosenPassengersSegmentMock) {

        }
    }
}
