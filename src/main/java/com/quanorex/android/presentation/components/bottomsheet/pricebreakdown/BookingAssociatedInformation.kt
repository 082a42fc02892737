/*
 * Renders the booking-related part of a price breakdown: a centered heading, an optional
 * earned-points block, a collapsible airport-tax list and one collapsible panel per fare family.
 * Each collapsible section keeps its own expanded flag in remembered state, and its DropDownItem
 * selection callback flips that flag. Taxes arrive grouped in a map, and each group becomes one
 * row whose amounts are summed and then formatted by CurrencyUtils against the supplied
 * currencies. Fare family panels list only the conditions whose status flag is true, each with an
 * icon looked up from its condition code.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.DetailedTaxModel
import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.entities.points.PointsEarnedForBooking
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.DropDownItem
import com.quanorex.android.presentation.components.text.ItemIconTitleDesc
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacing2XLarge
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingXLarge
import com.quanorex.android.presentation.theme.titleSmall
import com.quanorex.android.presentation.utils.DrawableUtils

/**
 * Holds no data of its own beyond the expanded flags. What it shows comes entirely from the
 * arguments. Currencies and earned points may be null. The two lists and the map may be empty,
 * which leaves only the heading and an empty tax dropdown.
 */
@Composable
fun BookingAssociatedInformation(
    modifier: Modifier = Modifier,
    fareFamilyConditions: List<FareFamilyConditionModel>,
    detailedTaxes: Map<String, List<DetailedTaxModel>>,
    currencies: List<Currency>?,
    pointsEarnedForBooking: PointsEarnedForBooking?
) {

    // Starts collapsed. Because it is held with remember rather than rememberSaveable, it resets
    // when the composable leaves the composition.
    var stateAirportTaxSection by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() is locale-invariant, so the heading is capitalised the same way
        // whatever the device locale.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingSmall),
            text = stringResource(id = R.string.label_associated_info_booking).uppercase(),
            style = titleSmall.copy(fontWeight = FontWeight.SemiBold),
            textAlign = TextAlign.Center
        )
        // Without earned points the block is omitted entirely, and the tax dropdown follows the
        // heading directly.
        pointsEarnedForBooking?.let {
            PriceBreakDownEarnedPoints(pointsEarnedForBooking = it)
        }
        // Its content is composed from the map on every expansion, and the section stays in place
        // even when no group qualifies.
        DropDownItem(
            modifier = Modifier
                .padding(bottom = spacingMedium)
                .background(ibColorWhite),
            title = stringResource(R.string.label_airpot_taxes),
            titleStyle = headlineMedium,
            expanded = stateAirportTaxSection,
            onSelected = { stateAirportTaxSection = !stateAirportTaxSection }) {
            // The map key is not displayed. Each group's label and currency are taken from its
            // first entry. An empty list sums to 0.0 and fails the check below, so first() is only
            // reached on non-empty groups.
            detailedTaxes.forEach { (tax, list) ->
                // Only taxes with a positive total are listed
                if (list.sumOf { it.amount } > 0.0) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = spacingLarge, vertical = spacingSmall
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight lets the description take the remaining width and ellipsize,
                        // so the amount on the right is never squeezed out.
                        Text(
                            modifier = Modifier.weight(1F),
                            text = list.first().description,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = bodySmall
                        )
                        // The group is summed as doubles and passed through a string to
                        // BigDecimal. For example, amounts 12.5 and 3.25 give 15.75, which becomes
                        // "15.75" and then BigDecimal 15.75.
                        val formattedFee = list.sumOf { it.amount }
                            .toString()
                        // The whole group is shown in the first entry's currency code.
                        Text(
                            modifier = Modifier,
                            text = CurrencyUtils.getAsString(
                                amount = formattedFee.toBigDecimal(),
                                currencyCode = list.first().currency,
                                currencies = currencies
                            ),
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = bodySmall
                        )
                    }
                }
            }
        }
        // Panels appear in list order, one per fare family.
        fareFamilyConditions.forEach {
            // This remember is keyed by call position inside the loop, so each flag belongs to a
            // list index, not to a specific fare family.
            var state by remember { mutableStateOf(false) }

            DropDownItem(
                modifier = Modifier
                    .padding(bottom = spacingMedium)
                    .background(ibColorWhite),
                title = it.commercialName,
                titleStyle = headlineMedium,
                expanded = state,
                onSelected = { state = !state },
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = spacing2XLarge)
                        .padding(top = spacingXLarge),
                ) {
                    // Conditions whose status is false are dropped, so a fare family with none
                    // enabled expands to an empty column.
                    it.conditions
                        .filter { condition ->
                            condition.extendedInfo.conditionStatus
                        }
                        .forEach { condition ->
                            ItemIconTitleDesc(
                                modifier = Modifier.padding(bottom = spacingRegular),
                                drawableId = DrawableUtils.getFareConditionIcon(condition.code),
                                title = condition.name,
                                description = condition.extendedInfo.message,
                            )
                        }
                }
            }
        }
    }
}

@Preview
@Composable
fun BookingAssociatedInformationPrev() {
    IberiaTheme {
    }
}
