/*
 * Renders the home-screen card for a booking that is either on hold or disrupted.
 * HomeSpecialFlight picks which private card to show from the nullable hold time and hands each
 * card a click handler that already carries the locator and surname. The on-hold card shows the
 * route, a remaining-time label and a confirmation prompt. The disrupted card is a full-width
 * banner image. Both cards make the whole Card clickable and keep no state of their own, so they
 * redraw purely from their arguments.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.formatStringResource
import java.util.Locale

/**
 * The entry point is chosen by onHoldRemainingTime alone. Any non-null value, including zero or a
 * negative number, shows the on-hold card. Only null shows the disrupted banner, and in that case
 * existsOtherDisruptions decides the click target.
 */
@Composable
fun HomeSpecialFlight(
    modifier: Modifier = Modifier,
    locator: String,
    surname: String,
    origin: String,
    destination: String,
    onHoldRemainingTime: Long?,
    existsOtherDisruptions: Boolean?,
    onMyTrips: () -> Unit,
    onMMBClick: (locator: String, lastname: String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = spacingRegular,
                vertical = spacingRegular
            )
    ) {

        // A non-null time of 0 still lands here; the on-hold card then hides only its countdown
        // text.
        if (onHoldRemainingTime != null) {
            HomeSpecialFlightOnHold(
                departure = origin,
                arrival = destination,
                onClick = { onMMBClick(locator, surname) },
                remainingTimeSeconds = onHoldRemainingTime
            )
        } else {
            // The click target compares against false explicitly, so a null existsOtherDisruptions
            // behaves like true. For example, true or null opens onMyTrips, while false calls
            // onMMBClick with this booking's locator and surname.
            HomeSpecialFlightDisrupted(
                onClick =
                    {
                        if(existsOtherDisruptions == false) {
                            onMMBClick(locator, surname)
                        }
                        else {
                            onMyTrips()
                        }
                    }
            )
        }
    }

}

/**
 * Shows a single decorative banner with no text. All meaning comes from the drawable, and the
 * parent supplies the click action.
 */
@Composable
private fun HomeSpecialFlightDisrupted(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Copying the medium shape with CornerSize(0.dp) keeps the theme shape type but gives
        // square corners on all four sides.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            shape = MaterialTheme.shapes.medium.copy(
                all = CornerSize(0.dp)
            )
        ) {
            // ContentScale.FillWidth with wrapContentHeight lets the banner's height follow the
            // image's aspect ratio at full card width.
            Image(
                painter = painterResource(id = R.drawable.ic_banner_disruptions),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )

        }
    }
}

/**
 * Lays out an icon, a weighted text column and an arrow in one Row. The caller passes
 * remainingTimeSeconds as whole seconds.
 */
@Composable
private fun HomeSpecialFlightOnHold(
    departure: String,
    arrival: String,
    remainingTimeSeconds : Long,
    onClick:()->Unit
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight())
    {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            shape = MaterialTheme.shapes.medium.copy(
                all = CornerSize(0.dp)
            )
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // With contentDescription set to null, accessibility services skip this ribbon,
                // and likewise the plane and arrow images below.
                Image(
                    painter = painterResource(id = R.drawable.ic_ribbon_on_hold),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = spacingRegular)
                        .padding(vertical = spacingRegular)
                        .size(dimenLarge)
                        .align(Alignment.CenterVertically)
                )


                // weight(1f) gives this column all the width left after the ribbon and the arrow,
                // which pins the arrow to the card's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = spacingRegular, vertical = spacingRegular)
                        .align(Alignment.CenterVertically)
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        // Uppercasing with Locale.ROOT gives the same result on any device
                        // language; a default-locale uppercase could change letters such as i
                        // under Turkish casing rules.
                        Text(
                            text = departure.uppercase(
                                locale = Locale.ROOT
                            ),
                            style = headlineBig
                        )

                        // The top padding of 6.dp nudges the plane down so it sits level with the
                        // large airport-code text instead of its top edge.
                        Image(
                            painter = painterResource(id = R.drawable.ic_plane),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .padding(horizontal = spacingSmall)
                                .size(dimenRegular),
                            colorFilter = ColorFilter.tint(
                                color = ibColorPrimaryRed500
                            )
                        )
                        Text(
                            text = arrival.uppercase(
                                locale = Locale.ROOT
                            ),
                            style = headlineBig
                        )

                        // Zero or negative time hides the label completely rather than showing 0
                        // hours 0 minutes.
                        if (remainingTimeSeconds > 0) {
                            // Integer division drops the leftover minutes and seconds here. For
                            // example, 5400 seconds gives 1.
                            val hours = remainingTimeSeconds / 3600
                            // The modulo keeps only the part under an hour, and dividing by 60
                            // drops the leftover seconds. For example, 5400 gives 1800 and then
                            // 30, while 59 seconds gives 0 hours and 0 minutes.
                            val minutes = (remainingTimeSeconds % 3600) / 60
                            // The values are passed under the keys hours and minutes, in the same
                            // order as the keys array, so both arrays must stay aligned.
                            val remainingTimeLabel =
                                formatStringResource(R.string.label_onhold_remaining,
                                    arrayOf("hours", "minutes"), arrayOf<Any>(hours, minutes))
                            Text(
                                text = remainingTimeLabel,
                                modifier = Modifier
                                    .padding(start = spacingMedium, top = spacingTiny)
                                    .align(Alignment.CenterVertically),
                                style = headlineMedium.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                    // This text sits below the route row as a static prompt, with no dependence on
                    // the remaining time.
                    Text(
                        text = stringResource(R.string.label_to_confirm_booking),
                        style = headlineMedium
                    )
                }

                // The modifier order matters here. clip comes before background, so the grey fill
                // is drawn inside the circle; the padding comes before size, so it lies outside
                // the circle.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = spacingRegular)
                        .padding(vertical = spacingRegular)
                        .align(Alignment.CenterVertically)
                        .size(dimenRegular)
                        .clip(CircleShape)
                        .background(color = ibColorGrey100)
                )
            }
        }
    }


}

/**
 * Previews only the disrupted card inside the app theme, with an empty click handler.
 */
@Composable
@Preview(showSystemUi = true)
private fun HomeSpecialFlightDisruptedPreview() {
    IberiaTheme {
        HomeSpecialFlightDisrupted(
            onClick = {}
        )
    }
}
