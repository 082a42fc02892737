package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.domain.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.entities.home.FlightTypeDomainModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.DashLineSeparator
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorGrey600
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen
import com.quanorex.android.presentation.theme.bodyMedium
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.titleMedium
import com.quanorex.android.presentation.theme.titleSmall
import com.quanorex.android.presentation.theme.yellow
import com.quanorex.android.presentation.utils.DrawableUtils

/**
 * Card for one segment of a trip. The top row shows the whole itinerary, and the rows below show
 * details for `segment` only, which is expected to be an element of `tripSegments`.
 */
@Composable
private fun HomeCurrentFlightCard(
    modifier: Modifier = Modifier,
    segment: SegmentUiModel,
    tripSegments: List<SegmentUiModel>,
    flightType: FlightTypeDomainModel
) {
    // Keeps the theme's medium shape but sets all corners to zero, so the card has square edges.
    Card(modifier = modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium.copy(CornerSize(0))) {
        Column(
            modifier = Modifier.padding(horizontal = spacingSemiLarge, vertical = spacingRegular),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Matched with equals, so if segments repeat, the first equal one counts. If
                // `segment` is not in the list, this is -1: every index is then greater, so each
                // segment shows only its destination and nothing is highlighted.
                val currentSegmentIndex = tripSegments.indexOf(segment)

                // Segments before the current one show their origin, later ones their destination
                tripSegments.forEachIndexed { index, itineraryItem ->
                    if (index < currentSegmentIndex) {
                        // For chained segments this lists each city once. For example, with A→B,
                        // B→C, C→D and current index 1, the row shows A, B and C highlighted, then
                        // D. That is four equal-weight cells for three segments.
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.origin.city, highlighted = false)
                    } else if (index == currentSegmentIndex) {
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.origin.city, highlighted = true)
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.destination.city, highlighted = true)
                    } else if (index > currentSegmentIndex) {
                        FlightSegment(modifier = Modifier.weight(1f), element = itineraryItem.destination.city, highlighted = false)
                    }
                }
            }

            Row(
                modifier = Modifier.padding(top = spacingSemiLarge).padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(end = spacingSmall).align(Alignment.CenterVertically),
                    text = "${segment.origin.code}", style = headlineBig,
                )
                Image(
                    modifier = Modifier.size(dimenRegular).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_plane), contentDescription = null,
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
                )
                // The weight lets the destination code take the remaining width, which pushes the
                // shuttle and cancel column to the row's end.
                Text(
                    modifier = Modifier
                        .padding(start = spacingSmall)
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    text = "${segment.destination.code}", style = headlineBig,
                )
                // Aligned to the row bottom, so one or both markers sit level with the lower edge
                // of the airport codes.
                Column(
                    modifier = Modifier.padding(start = spacingMedium).align(Alignment.Bottom),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    if (flightType == FlightTypeDomainModel.SHUTTLE) {
                        Text(
                            text = stringResource(R.string.title_air_shuttle),
                            style = bodyMedium.copy(color = ibColorPrimaryRed500, fontSize = fontSize2XS),
                        )
                    }

                    // This icon stacks under the shuttle label when both apply. It repeats the
                    // CANCELED status shown as text further down.
                    if (segment.status == FlightStatusCodeDomainModel.CANCELED) {
                        Image(
                            modifier = Modifier.size(dimenLarge).align(Alignment.CenterHorizontally),
                            painter = painterResource(R.drawable.ic_ribbon_info), contentDescription = null
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.padding(top = spacingMedium).padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight pushes the carrier logo and booking reference to the end of the row.
                Text(
                    modifier = Modifier.weight(1f).padding(end = spacingSmall),
                    text = segment.date.uppercase(), style = titleMedium,
                )
                Image(
                    modifier = Modifier.size(dimenRegular).align(Alignment.CenterVertically),
                    painter = painterResource(DrawableUtils.getCarrierLogoFromString(segment.companyCode)),
                    contentDescription = null,
                )
                Text(
                    modifier = Modifier.padding(start = spacingSmall),
                    text = segment.reference.uppercase(), style = labelSmall.copy(color = grayDarker)
                )
            }

            Row(
                modifier = Modifier.padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1f).padding(end = spacingMedium),
                    text = "${stringResource(R.string.label_duration)}: ${segment.duration}", style = bodySmall,
                )

                // Any status not listed falls back to the unknown label. DIVERTED and REDIRECTED
                // share one label here and one colour below, so new statuses must be added to both
                // `when` blocks.
                val statusLabelResource = when (segment.status) {
                    FlightStatusCodeDomainModel.ACTIVE -> R.string.label_on_time
                    FlightStatusCodeDomainModel.CANCELED -> R.string.label_canceled
                    FlightStatusCodeDomainModel.DIVERTED, FlightStatusCodeDomainModel.REDIRECTED -> R.string.label_diverted
                    FlightStatusCodeDomainModel.LANDED -> R.string.label_landed
                    FlightStatusCodeDomainModel.SCHEDULED -> R.string.label_scheduled
                    else -> R.string.label_unknown_flight_status
                }
                val statusLabelText = stringResource(statusLabelResource).uppercase()
                val statusLabelTextStyle = titleSmall
                // The fallback colour matches LANDED, so unknown statuses look like landed ones.
                val statusLabelTextColor = when (segment.status) {
                    FlightStatusCodeDomainModel.ACTIVE -> ibColorSecondaryGreen
                    FlightStatusCodeDomainModel.CANCELED -> ibColorGrey800
                    FlightStatusCodeDomainModel.DIVERTED, FlightStatusCodeDomainModel.REDIRECTED -> yellow
                    FlightStatusCodeDomainModel.LANDED -> ibColorGrey500
                    FlightStatusCodeDomainModel.SCHEDULED -> ibColorGrey600
                    else -> ibColorGrey500
                }

                Text(
                    text = statusLabelText,
                    style = statusLabelTextStyle.copy(color = statusLabelTextColor),
                )
            }

            Row(
                modifier = Modifier.padding(top = spacingLarge).padding(horizontal = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val defaultColor = ibColorPrimaryRed500
                val landedColor = ibColorGrey600

                // Only LANDED greys the take-off icon, dash line and landing icon together. Every
                // other status, including CANCELED, keeps them red.
                val currentColor = if (segment.status == FlightStatusCodeDomainModel.LANDED) {
                    landedColor
                } else {
                    defaultColor
                }

                Image(
                    modifier = Modifier.size(dimenLarge).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_take_off), contentDescription = null,
                    colorFilter = ColorFilter.tint(currentColor)
                )
                // The weight stretches the dashes across the space between the two fixed-size
                // icons.
                DashLineSeparator(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Bottom)
                        .padding(bottom = 3.dp)
                        .padding(horizontal = spacingSmall),
                    color = currentColor
                )
                Image(
                    modifier = Modifier.size(dimenLarge).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_landing), contentDescription = null,
                    colorFilter = ColorFilter.tint(currentColor)
                )
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // On the departure side, origin baggage is labelled as counter and listed before
                // the gate. On the arrival side, destination baggage is labelled as belt and
                // listed after the gate.
                TravelInfo(
                    modifier = Modifier.weight(1f), textAlign = TextAlign.Start,
                    time = segment.departureTime, terminal = stringResource(R.string.label_terminal) + " " + segment.origin.terminal,
                    details = arrayOf(
                        stringResource(R.string.label_counter) + " " + segment.origin.baggage,
                        stringResource(R.string.label_gate) + " " + segment.origin.gate
                    )
                )

                // The fixed gap keeps the start-aligned and end-aligned columns from touching when
                // both texts are long.
                Spacer(modifier = Modifier.width(dimenMedium))

                // End alignment mirrors the departure column, so arrival data lines up under the
                // landing icon.
                TravelInfo(
                    modifier = Modifier.weight(1f), textAlign = TextAlign.End,
                    time = segment.arrivalTime, terminal = stringResource(R.string.label_terminal) + " " + segment.destination.terminal,
                    details = arrayOf(
                        stringResource(R.string.label_gate) + " " + segment.destination.gate,
                        stringResource(R.string.label_belt) + " " + segment.destination.baggage
                    )
                )
            }

            // Seat info is shown only when some passenger of the trip has a seat assigned
            if (tripSegments.any { it.passengers.any { it.seat != null } })
                NextFlightSeatInfo(segment)
        }
    }
}
