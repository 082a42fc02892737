/*
 * Draws one tappable row of a flight list: a white, full-width strip with 20dp top and bottom
 * padding, split by weight into three centred slots for times, carrier and seats. Each slot gets
 * its values from one field group of the FlightAvailableModel and hands them to a private panel
 * composable. The seat slot picks between a plain grey label and a red-bordered seat count,
 * depending on availabilitySeat. Taps are not handled here: the lambda runs the caller's onClick,
 * and the preview at the end shows only the red seat badge.
 */
package com.quanorex.android.presentation.components.flight

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.formatStringResource

@Composable
fun FlightAvailable(
    modifier: Modifier = Modifier,
    flightAvailable: FlightAvailableModel,
    onClick: () -> Unit,
) {
    // The modifier order matters: the background is applied before clickable, so the ripple draws
    // over the white. Padding comes after clickable, so the 20dp bands above and below the content
    // also respond to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ibColorWhite)
            .clickable {
                onClick()
            }
            .padding(
                top = 20.dp,
                bottom = 20.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights are 1, 0.4 and 1, so the remaining width is split by a total of 2.4. Hours
        // and seats each get about 41.7% of it and the carrier about 16.7%. fillMaxWidth then
        // fills each weighted slot instead of taking more space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            PanelHourInfo(
                departureHour = flightAvailable.departureHour,
                arrivalHour = flightAvailable.arrivalHour,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.4f),
            contentAlignment = Alignment.Center,
        ) {
            PanelCarrierInfo(
                carrierName = flightAvailable.carrierName,
                carrierIcon = flightAvailable.carrierIcon,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            PanelSeatCount(
                seatCount = flightAvailable.seatCount,
                availabilitySeat = flightAvailable.availabilitySeat,
            )
        }

    }
}

@Composable
private fun PanelHourInfo(
    modifier: Modifier = Modifier,
    departureHour: UiText,
    arrivalHour: UiText,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The departure and arrival times use the same style, titleMedium with grey 800 and
        // fontSizeL, so they match on each side of the plane icon.
        Text(
            text = departureHour.asComposableString(),
            style = titleMedium.copy(
                color = ibColorGrey800,
                fontSize = fontSizeL,
            ),
        )
        // The icon only separates the two times. Its null content description leaves it out of
        // accessibility output, and the 4dp padding on each side keeps it off the text.
        Image(
            painter = painterResource(id = R.drawable.ic_plane_origin),
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            contentDescription = null,
        )
        Text(
            text = arrivalHour.asComposableString(),
            style = titleMedium.copy(
                color = ibColorGrey800,
                fontSize = fontSizeL,
            ),
        )
    }
}

@Composable
private fun PanelCarrierInfo(
    modifier: Modifier = Modifier,
    carrierName: UiText,
    @DrawableRes carrierIcon: Int,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,

    ) {
        // The carrier icon is drawn at 12dp by 12dp inside 4dp padding on every side, so it takes
        // up 20dp square in the row.
        Image(
            painter = painterResource(id = carrierIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .width(12.dp)
                .height(12.dp),
        )
        Text(
            text = carrierName.asComposableString(),
            modifier = Modifier.padding(start = 1.dp),
            style = bodySmall,
        )
    }
}

@Composable
private fun PanelSeatCount(
    modifier: Modifier = Modifier,
    seatCount: Int,
    availabilitySeat: Boolean,
) {
    // The boolean alone picks the branch. When it is true, seatCount is never read, so seatCount =
    // 3 with availabilitySeat = true still shows the generic long label.
    if (availabilitySeat) {
        PanelAvailableSeats(modifier = modifier)
    } else {
        PanelFewSeats(seatCount = seatCount, modifier = modifier)
    }
}

@Composable
private fun PanelAvailableSeats(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This branch shows a fixed string resource in grey 500, with no number.
        Text(
            text = stringResource(id = R.string.label_available_spots_long),
            modifier = Modifier,
            style = labelSmallBoldMid.copy(color = ibColorGrey500),
        )
    }
}

@Composable
private fun PanelFewSeats(
    modifier: Modifier = Modifier,
    seatCount: Int,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 1dp red border comes from the Surface, while the text inside has 4dp padding.
        // Together they make a small outlined badge whose text colour matches the border.
        Surface(
            border = BorderStroke(1.dp, ibColorPrimaryRed500),
        ) {
            // seatCount is passed as the format argument of label_remaining_seats, so a count of 5
            // fills the number placeholder in that string.
            Text(
                text = formatStringResource(
                    id = R.string.label_remaining_seats,
                    formatArgs = arrayOf(seatCount),
                    args = arrayOf("remaining"),
                ),
                modifier = Modifier.padding(4.dp),
                style = labelSmallBoldMid.copy(color = ibColorPrimaryRed500),
            )
        }

    }
}

/**
 * Wraps the few-seats badge in the app theme with a count of 5, so the red styling and formatted
 * text can be seen on their own.
 */
@Composable
fun AvailabilityFlightPreview() {
    IberiaTheme {
        PanelFewSeats(seatCount = 5)
    }
}
