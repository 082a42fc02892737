/*
 * Draws the seat section of a price breakdown sheet: a separator, a centred title, then a
 * scrolling list with one block per flight segment across all slices. Within each segment, only
 * passengers whose seats are pending payment are counted. They are grouped by accepted seat type,
 * and each group becomes one row showing the passenger count, a lowercased seat-type label, and
 * either the summed price in the passenger's currency or an "included" label. The model's currency
 * list is handed to CurrencyUtils to format the amounts.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.domain.entities.availability.PriceBreakDownAncillarySeatSelectionModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmallSpaced
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey600
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingTiny
import java.math.BigDecimal

@Composable
fun PriceBreakDownSeats(
    modifier: Modifier = Modifier,
    priceBreakDownModel: PriceBreakDownAncillarySeatSelectionModel
) {
    // This separator sits outside the Column, so the caller's modifier, background and padding do
    // not apply to it; it is placed directly in whatever layout hosts this composable.
    LineSeparator(color = ibColorGrey200, height = spacingTiny)
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(color = ibColorWhite)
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
            color = grayDarker
        )
        LazyColumn {
            // Segments from every slice are joined into one list in slice order. For example,
            // slices with 2 and 1 segments give 3 list items.
            val segments =
                priceBreakDownModel.sliceModel.map { it.segments }
                    .flatten()

            // Each segment gets its own header, built from the two parts of its flight pair joined
            // by a middle dot.
            items(segments) { segment ->
                Text(
                    text = "${segment.flight.first} · ${segment.flight.second}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingMedium, bottom = spacingTiny),
                    textAlign = TextAlign.Start,
                    style = headlineMedium
                )

                // Passengers not pending payment are dropped before grouping. groupBy keeps the
                // order in which each seat type first appears, so rows follow that order.
                // Passengers with no seat, or with a null type, fall into a null-keyed group.
                val seats = segment.passengers
                    .filter { it.isPendingPayment }
                    .groupBy { it.seat?.acceptedSeatType }
                    .toList()

                // The null-keyed group is skipped by the let, so passengers without a seat type
                // produce no row.
                seats.forEach { (seatType, passengers) ->
                    seatType?.let { type ->
                        val price = passengers.sumOf { it.amount }
                        Row(
                            modifier = Modifier
                                .padding(horizontal = spacingSemiRegular),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The number of passengers in the group is shown as the row's leading
                            // count.
                            Text(
                                text = "${passengers.size}",
                                modifier = Modifier.padding(end = spacingSmall),
                                style = bodySmallSpaced
                            )
                            // The lowercased seats label is followed by the lowercased label for
                            // the type. An unrecognised type maps to an empty string, which leaves
                            // only the seats label and a trailing space. weight(1f) gives this
                            // text the leftover width, so the price is pushed to the row's end.
                            Text(
                                text =
                                "${stringResource(R.string.label_seats).lowercase()} ${
                                    when (type) {
                                        "STANDARD" ->
                                            stringResource(R.string.label_standard_seat)

                                        "EXTRA_SIZE" ->
                                            stringResource(R.string.label_comfort_seat)

                                        "RESTRICTED_MOBILITY" ->
                                            stringResource(
                                                R.string
                                                    .label_restricted_mobility_seat
                                            )

                                        "EMERGENCY_EXIT" ->
                                            stringResource(R.string.label_emergency_seat)

                                        "PASSENGER_WITH_INFANT" ->
                                            stringResource(
                                                R.string.label_priority_infant_seat,
                                            )

                                        else -> ""
                                    }.lowercase()
                                }",
                                modifier = Modifier.weight(1f),
                                style = bodySmallSpaced
                            )
                            // Only a strictly positive sum is shown as money. A sum of zero or
                            // less shows the included label instead.
                            Text(
                                text = if (price > 0.0) {
                                    // The Double is converted through its string form, so 25.0
                                    // becomes BigDecimal 25.0 rather than its exact binary
                                    // expansion. The currency code is taken from the group's first
                                    // passenger; groupBy never creates empty groups, so first()
                                    // has an element.
                                    CurrencyUtils.getAsString(
                                        amount = BigDecimal(price.toString()),
                                        currencyCode =
                                        passengers.first()
                                            .currencyCode,
                                        currencies = priceBreakDownModel.currencies
                                    )
                                } else {
                                    stringResource(R.string.label_included)
                                },
                                style = bodySmallSpaced.copy(
                                    color = if (price > 0.0) {
                                        // Paid amounts use the grey text colour, matching the same
                                        // positive-price test used for the text.
                                        ibColorGrey600
                                    } else {
                                        // Green marks the included label.
                                        ibColorSecondaryGreen
                                    }
                                )
                            )
                        }
                    }
                }
                // This Spacer has no size of its own; its bottom padding creates the gap after
                // each segment block.
                Spacer(modifier = Modifier.padding(bottom = spacingMedium))
            }
        }
    }
}

@Composable
@Preview
fun PriceBreakDownSeatsPrev() {
    IberiaTheme {
    }
}
