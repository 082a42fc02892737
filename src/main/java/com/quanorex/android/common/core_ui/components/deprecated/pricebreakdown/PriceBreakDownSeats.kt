/*
 * Renders a seat-price summary for a booking's seat ancillaries. It draws a red rule, then a white
 * column with a centered heading, a grey rule and a lazy list with one entry per flight segment
 * taken from every slice. In each segment, passengers still pending payment are grouped by
 * accepted seat type. A flight header appears when any such passenger exists, and each non-null
 * type gets a row with seat count, lowercase type label and summed price or an included label. All
 * data comes from the one model parameter, and the preview wraps an empty theme block.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.bodySmallSpaced
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.utils.buildStringsSeparatedByRedDot
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownAncillarySeatSelectionModel

/**
 * The caller's modifier is applied only to the Column, not to the leading red separator.
 */
@Composable
fun PriceBreakDownSeats(
    modifier: Modifier = Modifier,
    priceBreakDownModel: PriceBreakDownAncillarySeatSelectionModel,
) {
    // Emitted before and outside the Column, so its position relative to the column depends on the
    // layout the caller places this composable in.
    LineSeparator(
        color = ibColorPrimaryRed500,
        height = spacingTiny
    )
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(ibColorWhite)
            .padding(horizontal = spacingSemiRegular)
            .padding(top = spacingSemiLarge, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.SEAT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineBig
        )

        LineSeparator(
            modifier = Modifier.padding(bottom = spacingRegular),
            color = ibColorGrey700
        )

        LazyColumn {
            // Flattens segments across all slices in slice order, so slices with 2 and 1 segments
            // give 3 list items, indexed 0 to 2.
            val segments = priceBreakDownModel.sliceModel.flatMap {
                it.segments
            }
            items(segments.size) { index ->
                val segment = segments[index]
                // Pending-payment passengers grouped by seat type, falling back to the pre-selected seat
                val seatsGroupedWithType =
                    segment.passengers.filter { it.isPendingPayment }.groupBy {
                        // The key is the selected seat's type, else the pre-selected seat's type,
                        // else null; groupBy keeps keys in order of first appearance, which sets
                        // the row order below.
                        it.selectedSeat?.acceptedSeatType ?: it.preSelectedSeat?.acceptedSeatType
                    }
                // True when any pending-payment passenger exists, including ones grouped under the
                // null key; a segment with none shows no header.
                if (seatsGroupedWithType.values.isNotEmpty()) {
                    Text(
                        text = buildStringsSeparatedByRedDot(
                            listOf(
                                segment.flightFull.first,
                                segment.flightFull.second
                            ),
                            headlineMedium
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start= spacingMedium, bottom = spacingTiny),
                        textAlign = TextAlign.Start,
                    )
                }
                // Entries with a null type draw no row, so those passengers add to neither a count
                // nor a price.
                seatsGroupedWithType.onEach { (type, seats) ->
                    if (type != null) {
                        // Example: two PROMO seats priced 10 and 15 give a row showing 2, the
                        // plural label and a price built from 25.
                        val totalAmount = seats.sumOf { it.amount }
                        Row(
                            modifier = Modifier.padding(
                                horizontal = spacingSemiRegular,
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = seats.size.toString(),
                                modifier = Modifier
                                    .padding(end = spacingSmall),
                                style = bodySmallSpaced
                            )
                            // The plural label is lowercased here and the singular is not; both
                            // are lowercased again with the section text below.
                            val seatTypeText =
                                if (seats.size > 1) stringResource(
                                    R.string.label_seats
                                ).lowercase()
                                else stringResource(R.string.label_seat)
                            // Unrecognised type strings map to an empty string, leaving the row
                            // text as the seat word followed by a space.
                            val seatSection = when (type) {
                                "PASSENGER_WITH_INFANT" -> stringResource(R.string.label_priority_infant_seat)
                                "PROMO" -> stringResource(R.string.label_promo_seat)
                                "UPFRONT" -> stringResource(R.string.label_upfront_seat)
                                "EMERGENCY_EXIT" -> stringResource(R.string.label_emergency_seat)
                                "RESTRICTED_MOBILITY" -> stringResource(R.string.label_restricted_mobility_seat)
                                "EXTRA_SIZE" -> stringResource(R.string.label_comfort_seat)
                                "STANDARD" -> stringResource(R.string.label_standard_seat)
                                else -> ""
                            }.lowercase()
                            // The weight takes the remaining row width, pushing the price text to
                            // the row's end.
                            Text(
                                text = "$seatTypeText $seatSection",
                                modifier = Modifier.weight(1f),
                                style = bodySmallSpaced
                            )
                            Text(
                                text = if (totalAmount > 0) {
                                    // Formats with the model's first currency; first() throws when
                                    // currencies is empty, so a positive total needs at least one
                                    // currency.
                                    CurrencyUtils.getAsString(
                                        totalAmount.toBigDecimal(),
                                        priceBreakDownModel.currencies.first()
                                    )
                                } else {
                                    // A total of zero or less shows the included label, coloured
                                    // green by the style below instead of grey.
                                    stringResource(R.string.label_included)
                                },
                                modifier = Modifier,
                                style = bodySmallSpaced.copy(
                                    color = if (totalAmount > 0) ibColorGrey600
                                    else ibColorSecondaryGreen
                                )
                            )
                        }
                    }
                }


                // Added for every segment, even one with no rows, to space consecutive list items
                // apart.
                Spacer(modifier = Modifier.padding(bottom = spacingMedium))
            }
        }
    }
}

/**
 * The preview content is empty, so it renders only the theme wrapper and none of this component.
 */
@Preview
@Composable
fun PriceBreakDownSeatsPrev() {
    IberiaTheme {

    }
}
