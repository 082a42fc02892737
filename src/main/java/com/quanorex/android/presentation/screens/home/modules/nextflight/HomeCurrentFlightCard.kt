/*
 * Draws a square-cornered card for one flight segment of a trip, built only from the `segment`,
 * `tripSegments` and `flightType` passed in, with no state of its own. Its top row lists the
 * cities of every leg in the trip and highlights the two cities of the current leg. The rows below
 * it show the route codes, the date, the carrier and the reference, then the duration and status,
 * then a take-off to landing graphic. Departure and arrival details follow in two columns, and a
 * seat section appears when any passenger on the trip has a seat. For the current leg to be
 * highlighted, `segment` must be one of the entries in `tripSegments`.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.yellow
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.domain.common.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel

/**
 * Recomposes whenever any argument changes. Each string resource is resolved on every
 * recomposition, and the status text and status colour are chosen by two separate `when` blocks.
 */
@Composable
fun HomeCurrentFlightCard(
    modifier: Modifier = Modifier,
    segment: SegmentUiModel,
    tripSegments: List<SegmentUiModel>,
    flightType: FlightTypeDomainModel
) {
    // Copying the theme's medium shape with `CornerSize(0)` gives all four corners a zero radius,
    // so the card keeps the theme's shape type but has square corners.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
    ) {
        Column(
            modifier = Modifier.padding(horizontal = spacingSemiLarge, vertical = spacingRegular)
        ) {
            // `indexOf` compares by equality and returns the first match. If `segment` is not in
            // the list, the result is -1, so every index counts as greater than the current one.
            // Each leg then shows only its destination, inactive, and the first origin city is
            // never drawn.
            val currentIndex = tripSegments.indexOf(segment)
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Each leg before the current one shows its origin, the current leg shows both
                // origin and destination, and each leg after it shows its destination. For A→B,
                // B→C, C→D with current index 1, this gives A (inactive), B and C (active), then D
                // (inactive). With n legs there are n+1 labels, each given an equal share of the
                // row width by `weight(1f)`.
                tripSegments.forEachIndexed { index, nextFlightSegmentUiModel ->
                    when {
                        index < currentIndex -> {
                            FlightSegment(
                                modifier = Modifier.weight(1f),
                                name = nextFlightSegmentUiModel.origin.city,
                                active = false
                            )
                        }
                        index == currentIndex -> {
                            FlightSegment(
                                modifier = Modifier.weight(1f),
                                name = nextFlightSegmentUiModel.origin.city,
                                active = true
                            )
                            FlightSegment(
                                modifier = Modifier.weight(1f),
                                name = nextFlightSegmentUiModel.destination.city,
                                active = true
                            )
                        }
                        index > currentIndex -> {
                            FlightSegment(
                                modifier = Modifier.weight(1f),
                                name = nextFlightSegmentUiModel.destination.city,
                                active = false
                            )
                        }
                    }
                }
            }
            // Route row: origin code, plane icon, then the destination code. The destination takes
            // all remaining width, which pushes the badge column to the right edge, where it sits
            // at the bottom of the row.
            Row(
                modifier = Modifier
                    .padding(top = spacingSemiLarge)
                    .padding(horizontal = spacingSmall),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .padding(end = spacingSmall)
                        .align(Alignment.CenterVertically),
                    text = segment.origin.code,
                    style = headlineBig,
                )

                Image(
                    modifier = Modifier
                        .size(dimenRegular)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_plane),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
                )

                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = spacingSmall)
                        .align(Alignment.CenterVertically),
                    text = segment.destination.code,
                    style = headlineBig,
                )

                Column(
                    modifier = Modifier
                        .padding(start = spacingMedium)
                        .align(Alignment.Bottom)
                ) {
                    // The air shuttle label is drawn only for `SHUTTLE` flights. For other types
                    // this column can be empty.
                    if (flightType == FlightTypeDomainModel.SHUTTLE) {
                        Text(
                            text = stringResource(R.string.title_air_shuttle),
                            style = bodyMedium.copy(
                                color = ibColorPrimaryRed500,
                                fontSize = fontSize2XS
                            )
                        )
                    }
                    // A cancelled segment adds a ribbon icon under the shuttle label. Other
                    // statuses add nothing here.
                    if (segment.status == FlightStatusCodeDomainModel.CANCELED) {
                        Image(
                            modifier = Modifier
                                .size(dimenLarge)
                                .align(Alignment.CenterHorizontally),
                            painter = painterResource(R.drawable.ic_ribbon_info),
                            contentDescription = null
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingSmall),
                verticalAlignment = Alignment.Top
            ) {
                // The upper-cased date is given the remaining width, so the carrier logo and the
                // reference are pushed to the right end of the row.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = spacingSmall),
                    text = segment.date.uppercase(),
                    style = titleMedium
                )

                // The logo drawable is picked by `DrawableUtils.getCarrierLogoFromString` from the
                // segment's `companyCode`.
                Image(
                    modifier = Modifier
                        .size(dimenRegular)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(DrawableUtils.getCarrierLogoFromString(segment.companyCode)),
                    contentDescription = null
                )

                Text(
                    modifier = Modifier.padding(start = spacingSmall),
                    text = segment.reference.uppercase(),
                    style = labelSmallBoldMid.copy(color = ibColorGrey700)
                )
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = spacingSmall),
                verticalAlignment = Alignment.Top
            ) {
                // The duration text is the resource label, a colon, then `segment.duration`
                // exactly as supplied. It takes the free width, so the status stays right-aligned.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = spacingMedium),
                    text = "${stringResource(R.string.label_duration)}: ${segment.duration}",
                    style = bodySmall,
                )

                // The label here and the colour below are picked by parallel `when` blocks, so
                // adding a status means editing both. `DIVERTED` and `REDIRECTED` share the
                // diverted label and yellow. Any status not listed gets the unknown label in the
                // same grey as `LANDED`.
                Text(
                    text = when (segment.status) {
                        FlightStatusCodeDomainModel.ACTIVE -> stringResource(R.string.label_on_time)
                        FlightStatusCodeDomainModel.CANCELED -> stringResource(R.string.label_canceled)
                        FlightStatusCodeDomainModel.DIVERTED,
                        FlightStatusCodeDomainModel.REDIRECTED -> stringResource(R.string.label_diverted)
                        FlightStatusCodeDomainModel.LANDED -> stringResource(R.string.label_landed)
                        FlightStatusCodeDomainModel.SCHEDULED -> stringResource(R.string.label_scheduled)
                        else -> stringResource(R.string.label_unknown_flight_status)
                    }.uppercase(),
                    style = titleSmallBold.copy(
                        color = when (segment.status) {
                            FlightStatusCodeDomainModel.ACTIVE -> ibColorSecondaryGreen
                            FlightStatusCodeDomainModel.CANCELED -> ibColorGrey800
                            FlightStatusCodeDomainModel.DIVERTED,
                            FlightStatusCodeDomainModel.REDIRECTED -> yellow
                            FlightStatusCodeDomainModel.LANDED -> ibColorGrey500
                            FlightStatusCodeDomainModel.SCHEDULED -> ibColorGrey600
                            else -> ibColorGrey500
                        }
                    )
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = spacingLarge)
                    .padding(horizontal = spacingSmall),
                verticalAlignment = Alignment.Top
            ) {
                // One colour is shared by the take-off icon, the dashed line and the landing icon.
                // A landed segment turns all three grey; every other status, including cancelled,
                // keeps them red.
                val color = if (segment.status == FlightStatusCodeDomainModel.LANDED) {
                    ibColorGrey600
                } else {
                    ibColorPrimaryRed500
                }

                Image(
                    modifier = Modifier
                        .size(dimenLarge)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_plane_take_off),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )

                // The dashed line fills the space between the two icons. It is aligned to the row
                // bottom and lifted by 3dp of bottom padding.
                DashLineSeparator(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Bottom)
                        .padding(bottom = 3.dp)
                        .padding(horizontal = spacingSmall),
                    color = color
                )

                Image(
                    modifier = Modifier
                        .size(dimenLarge)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_plane_landing),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color)
                )
            }

            Row(verticalAlignment = Alignment.Top) {
                // Departure column, aligned to the start. `plusDays` is null here because only the
                // arrival time carries a day offset. The spread operator passes the array as the
                // `lines` varargs, in counter-then-gate order; the arrival side uses
                // gate-then-belt order instead.
                TravelInfo(
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    time = segment.departureTime,
                    plusDays = null,
                    terminal = "${stringResource(R.string.label_terminal)} ${segment.origin.terminal}",
                    lines = *arrayOf(
                        "${stringResource(R.string.label_counter)} ${segment.origin.baggage}",
                        "${stringResource(R.string.label_gate)} ${segment.origin.gate}"
                    )
                )

                // Both info columns use `weight(1f)`, so they split the width equally, and this
                // fixed spacer keeps them apart.
                Spacer(modifier = Modifier.width(dimenMedium))

                // Arrival column, aligned to the end. Its terminal, gate and belt come from
                // `segment.destination`, and `plusDays` comes from the segment itself.
                TravelInfo(
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    time = segment.arrivalTime,
                    plusDays = segment.plusDays,
                    terminal = "${stringResource(R.string.label_terminal)} ${segment.destination.terminal}",
                    lines = *arrayOf(
                        "${stringResource(R.string.label_gate)} ${segment.destination.gate}",
                        "${stringResource(R.string.label_belt)} ${segment.destination.baggage}"
                    )
                )
            }

            // Seat info is shown only if some passenger on the trip has a seat assigned
            if (tripSegments.any { it.passengers.any { passenger -> passenger.seat != null } }) {
                // Only the current segment is passed in, although the check above looks at every
                // segment of the trip. The section can therefore appear for a leg where no
                // passenger has a seat, as long as another leg has one.
                NextFlightSeatInfo(segment = segment)
            }
        }
    }
}
