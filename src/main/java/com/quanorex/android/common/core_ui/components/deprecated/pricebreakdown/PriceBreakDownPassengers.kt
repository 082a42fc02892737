/*
 * Renders a passenger price breakdown: a centred header and separator, then one block per distinct
 * passenger type with a count label, a fare row and, unless isFlightChange is set, a taxes row.
 * Counts come from grouping passengerList by its values. Fare data is matched to each group by
 * type name in pricePerPax, but taxes are read by the group's position. All amounts are formatted
 * through CurrencyUtils with the supplied currencies list.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax

import java.math.BigDecimal

@Composable
fun PriceBreakDownPassengers(
    modifier: Modifier = Modifier,
    passengerList: List<PassengerType>,
    pricePerPax: List<PricePrePax>,
    taxes: List<Price>,
    currencies: List<Currency>,
    isFlightChange: Boolean = false
) {
    Column(
        modifier = modifier
            .padding(horizontal = spacingSemiRegular, vertical = 0.dp)
            .padding(top = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.label_passengers),
            style = headlineBig,
            textAlign = TextAlign.Center
        )
        LineSeparator(modifier = Modifier.padding(bottom = spacingRegular), color = ibColorGrey700)
        // groupBy keeps the order in which each type first appears, so [ADULT, CHILD, ADULT]
        // yields ADULT with 2 entries at index 0 and CHILD with 1 entry at index 1.
        val group = passengerList.groupBy { it }
        // The first lambda parameter is the group index, not an element; it is used below to pick
        // the matching entry in taxes.
        group.entries.forEachIndexed { it, entry ->
            val key = entry.key
            val number = entry.value.size
            // As an expression over the enum, this when must cover every PassengerType, so adding
            // a constant requires a new branch here.
            val type = when (key) {
                // Each group holds at least one passenger, so the singular label is shown only for
                // a count of exactly 1.
                PassengerType.ADULT -> if (number > 1) stringResource(R.string.label_passenger_adult_plural) else stringResource(R.string.label_passenger_adult)
                PassengerType.CHILD -> if (number > 1) stringResource(R.string.label_passenger_child_plural) else stringResource(R.string.label_passenger_child)
                PassengerType.INFANT -> if (number > 1) stringResource(R.string.label_passenger_infant_plural) else stringResource(R.string.label_passenger_infant)
            }
            val summary = "$number $type"
            // Matching compares the enum name with paxType. If no entry matches, passenger is
            // null, both totals below become null and the currency string is empty.
            val passenger = pricePerPax.find { it.paxType == key.name }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingMedium, bottom = spacingTiny),
                    text = summary,
                    style = headlineMedium,
                    textAlign = TextAlign.Start
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingLarge, vertical = spacingSmall),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // During a flight change this row shows the fare difference instead of the
                    // fare, and it is the only price row in the block.
                    Text(
                        modifier = Modifier,
                        text = if (isFlightChange)
                            stringResource(R.string.label_new_flight_difference) else
                            stringResource(R.string.label_fare),
                        style = bodySmall
                    )
                    // The per-passenger points fare is truncated by toInt before multiplying, so
                    // 4500 points for 2 adults gives 9000.
                    val totalPoints = passenger?.points?.fare?.toInt()?.times(number)
                    val label = stringResource(R.string.label_avios)
                    // The cash fare is scaled by the passenger count in BigDecimal, so 120.50 for
                    // 3 children gives 361.50.
                    val totalCash = passenger?.cash?.fare?.toBigDecimal()
                        ?.multiply(BigDecimal.valueOf(number.toLong()))
                    val currencyString = passenger?.cash?.currencyString ?: ""
                    Text(
                        modifier = Modifier,
                        text = CurrencyUtils.getAviosAndMoney(totalPoints, label, totalCash, currencyString, currencies),
                        style = bodySmall
                    )
                }
                // Without this row taxes is never indexed, so during a flight change the taxes
                // list is not read.
                if (isFlightChange.not()) Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingLarge, vertical = spacingSmall),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.label_taxes_and_fees),
                        style = bodySmall
                    )
                    // The taxes list must have at least as many entries as there are distinct
                    // passenger types, in the same first-appearance order. Otherwise this index is
                    // out of range or picks another type's tax. For example, a tax total of 35 for
                    // 2 adults shows 70.
                    val totalTax = taxes[it].total.toBigDecimal()
                        .multiply(BigDecimal.valueOf(number.toLong()))
                    Text(
                        modifier = Modifier,
                        text = CurrencyUtils.getAsString(
                            amount = totalTax,
                            currencyCode = taxes[it].currencyString,
                            currencies = currencies
                        ),
                        style = bodySmall
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PriceBreakDownPassengersPrev() {
    // The preview applies the theme around empty content, so it shows no breakdown.
    IberiaTheme {
    }
}
