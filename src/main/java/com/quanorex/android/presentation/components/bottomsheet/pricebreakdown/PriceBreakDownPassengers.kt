/*
 * Renders a price breakdown by passenger type. It shows a centred title and a separator, then one
 * block for each distinct passenger type in the order it first appears. Each block has a heading
 * with the passenger count and a singular or plural label, a fare row, and a taxes-and-fees row.
 * The fare comes from the per-passenger price whose type name matches the group. The taxes entry
 * is chosen by the group's position, so the taxes list must follow the same order as the grouped
 * types.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.PricePrePax
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingTiny

import java.math.BigDecimal

/**
 * Stateless composable that derives everything from its arguments on each recomposition. Callers
 * must pass at least as many taxes entries as there are distinct passenger types, because each
 * block reads taxes by its group index.
 */
@Composable
fun PriceBreakDownPassengers(
    modifier: Modifier = Modifier,
    passengerList: List<PassengerType>,
    pricePerPax: List<PricePrePax>,
    taxes: List<Price>,
    currencies: List<Currency>
) {
    // The caller's modifier comes first, so the side and top padding here is added on top of
    // whatever the caller supplies.
    Column(
        modifier = modifier
            .padding(horizontal = spacingSemiRegular)
            .padding(top = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.label_passengers),
            style = headlineBig,
            textAlign = TextAlign.Center
        )
        // The bottom padding separates the title area from the first passenger block.
        LineSeparator(
            modifier = Modifier.padding(bottom = spacingRegular),
            color = grayDarker
        )
        // group passengers by type, keeping the order of first appearance
        val groupedPax = passengerList.groupBy { it }
        // The index counts distinct types, not passengers. For example, [ADULT, CHILD, ADULT]
        // gives ADULT with 2 entries at index 0 and CHILD with 1 entry at index 1, so they read
        // taxes[0] and taxes[1].
        groupedPax.toList().forEachIndexed { index, pair ->
            val passengerText: String = when(pair.first){
                PassengerType.ADULT -> {
                    val plurals = if (pair.second.size > 1)
                        stringResource(id = R.string.label_passenger_adult_plural)
                    else
                        stringResource(id = R.string.label_passenger_adult)
                    "${pair.second.size} $plurals"
                }
                PassengerType.CHILD -> {
                    val plurals = if (pair.second.size > 1)
                        stringResource(id = R.string.label_passenger_child_plural)
                    else
                        stringResource(id = R.string.label_passenger_child)
                    "${pair.second.size} $plurals"
                }
                PassengerType.INFANT -> {
                    val plurals = if (pair.second.size > 1)
                        stringResource(id = R.string.label_passenger_infant_plural)
                    else
                        stringResource(id = R.string.label_passenger_infant)
                    "${pair.second.size} $plurals"
                }
            }
            // The string paxType is compared with the enum constant's name, and only the first
            // matching entry is used. If nothing matches, the fare row receives null avios, a null
            // amount and an empty currency code.
            val matchedPricePax = pricePerPax.find { currentPax ->
                currentPax.paxType == pair.first.name
            }
            Column {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingMedium, bottom = spacingTiny),
                    text = passengerText,
                    style = headlineMedium,
                    textAlign = TextAlign.Start
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingLarge, vertical = spacingSmall),
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.label_fare),
                        style = bodySmall
                    )
                    // The amount is built from the double's string form rather than the double
                    // itself. This keeps decimals short: 80.0 becomes 80.0, not a long binary
                    // expansion.
                    Text(
                        text = CurrencyUtils.getAviosAndMoney(
                                avios = matchedPricePax?.points?.fare?.toInt(),
                                aviosText = stringResource(id = R.string.label_avios),
                                amount = matchedPricePax?.cash?.fare?.let { BigDecimal(it.toString()) },
                                currencyCode = matchedPricePax?.cash?.currencyString ?: "",
                                currencies = currencies
                            ),
                        style = bodySmall
                    )
                }
                // Same padding and arrangement as the fare row, so the labels and amounts of the
                // two rows line up.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingLarge, vertical = spacingSmall),
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.label_taxes_and_fees),
                        style = bodySmall
                    )
                    // Taxes come from the positional taxes entry's total, not from the matched
                    // per-passenger price. Its currency code is taken from that same entry.
                    Text(
                        text = CurrencyUtils.getAsString(
                            amount = BigDecimal(taxes[index].total.toString()),
                            currencyCode = taxes[index].currencyString,
                            currencies = currencies
                        ),
                        style = bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Preview for the light and dark themes with one adult. Points are null, so only a cash fare of
 * 80.0 EUR appears, with 20.0 EUR in taxes. The currencies list is empty.
 */
@PreviewLightDark
@Composable
fun PriceBreakDownPassengersPrev() {
    IberiaTheme {
        PriceBreakDownPassengers(
            passengerList = listOf(PassengerType.ADULT),
            pricePerPax = listOf(
                PricePrePax(
                    cash = Price(total = 100.0, currencyString = "EUR", fare = 80.0, tax = 20.0, ticketingFee = 0.0),
                    points = null,
                    paxType = PassengerType.ADULT.name
                )
            ),
            taxes = listOf(Price(total = 20.0, currencyString = "EUR", fare = 0.0, tax = 20.0, ticketingFee = 0.0)),
            currencies = emptyList()
        )
    }
}
