/*
 * Renders the baggage part of a price breakdown: a centred title and a separator, then, for each
 * flight segment, a route heading and one row per included baggage condition. Each segment is
 * paired by index with a cabin code from selectedCabinType. That code picks the first fare family
 * condition whose commercialCode matches it. The matching family's active conditions with codes
 * starting "EQ" become rows, and each row scales the condition's units by the passenger count.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.SegmentModel

/**
 * Precondition: selectedCabinType needs at least as many entries as segments, or
 * selectedCabinType[index] throws IndexOutOfBoundsException; extra entries are ignored. passengerQ
 * multiplies every displayed unit count, so zero shows "0" on each row.
 */
@Composable
fun PriceBreakDownBaggage(
    modifier: Modifier = Modifier,
    segments: List<SegmentModel>,
    selectedCabinType: List<String>,
    fareFamilyConditions: List<FareFamilyConditionModel>,
    passengerQ: Int,
) {
    // The horizontal and top paddings are added after the caller's modifier, so they sit inside
    // whatever size or padding the caller set.
    Column(
        modifier = modifier
            .padding(horizontal = spacingSemiRegular)
            .padding(top = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.label_baggages),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineBig,
        )

        LineSeparator(
            modifier = Modifier.padding(bottom = spacingRegular),
            color = ibColorGrey700,
        )

        // When no fare family matches the segment's cabin code, fareFamilyCondition is null,
        // baggageConditions becomes null and the segment shows only its route heading. When
        // several families share a commercialCode, only the first one in the list is used.
        segments.forEachIndexed { index, segmentModel ->
            val fareFamilyCondition =
                fareFamilyConditions.firstOrNull { it.commercialCode == selectedCabinType[index] }
            // Active conditions whose code starts with "EQ" are the baggage entries
            val baggageConditions =
                fareFamilyCondition?.conditions?.filter { it.extendedInfo.conditionStatus && it.code.value.startsWith("EQ") }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Builds "departure city (airport code) · arrival city (airport code)", joined by
                // a middle dot, indented by spacingMedium with only a small gap below before the
                // baggage rows.
                Text(
                    text = "${segmentModel.departure.city.description} (${segmentModel.departure.airport.code}) \u00b7 ${segmentModel.arrival.city.description} (${segmentModel.arrival.airport.code})",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingMedium, top = 0.dp, end = 0.dp, bottom = spacingTiny),
                    textAlign = TextAlign.Start,
                    style = headlineMedium,
                )
                // The safe call skips the rows when there is no matching family; an empty filtered
                // list also yields no rows.
                baggageConditions?.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacingLarge, vertical = spacingSmall),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The count is per booking, not per passenger: for example, units = 2 with
                        // passengerQ = 3 renders "6 " followed by the condition name.
                        Text(
                            text = "${it.units * passengerQ} ${it.name}",
                            style = bodySmall,
                        )

                        // Every listed condition is labelled as included in green; no price is
                        // shown for any row.
                        Text(
                            text = stringResource(R.string.label_included),
                            style = bodySmall.copy(color = ibColorSecondaryGreen),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Because segments is empty, forEachIndexed never runs, so the preview shows only the title and
 * separator. Even with a segment, the cabin code "ACE" would not match the family's "JOK", so no
 * baggage rows would appear.
 */
@Preview(showSystemUi = true)
@Composable
fun PriceBreakDownBaggagePrev() {
    IberiaTheme {
        PriceBreakDownBaggage(
            segments = emptyList(),
            selectedCabinType = listOf("ACE"),
            passengerQ = 5,
            fareFamilyConditions = listOf(
                FareFamilyConditionModel(
                    cabinType = "",
                    cabinDescription = "",
                    commercialCode = "JOK",
                    commercialName = "",
                    commercialNameES = "",
                    observations = emptyList(),
                    conditionsPriority = emptyList(),
                    conditions = listOf(
                        FareFamilyConditionModel.ConditionResponseModel(
                            name = "Priority Boarding Fee",
                            text = "Free of Charge",
                            code = FareFamilyConditionModel.Condition.PRIOR_BAGGAGE,
                            units = 5,
                            extendedInfo = FareFamilyConditionModel.ExtendedInfoResponseModel(
                                title = "Priority Boarding Fee",
                                message = "",
                                code = "",
                                conditionStatus = true
                            )
                        )
                    )
                )
            )
        )
    }
}
