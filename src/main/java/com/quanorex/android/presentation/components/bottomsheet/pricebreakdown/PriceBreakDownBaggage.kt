/*
 * Renders the baggage section of a price breakdown, grouped by flight segment. Each segment is
 * paired by position with a commercial code in selectedCabinType. The first fare family with that
 * code supplies the active conditions whose code starts with "EQ". The segment gets a route header
 * and then one row per kept condition, showing units multiplied by the passenger count beside an
 * "included" label.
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
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.entities.common.SegmentModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingTiny

/**
 * selectedCabinType must have at least as many entries as segments, because it is read by each
 * segment's index. A shorter list throws when that index is reached.
 */
@Composable
fun PriceBreakDownBaggage(
    modifier: Modifier = Modifier,
    segments: List<SegmentModel>,
    selectedCabinType: List<String>,
    fareFamilyConditions: List<FareFamilyConditionModel>,
    passengerQ: Int
) {
    // Horizontal and top padding apply to the whole section; the caller's modifier is applied
    // first.
    Column(
        modifier = modifier
            .padding(horizontal = spacingSemiRegular)
            .padding(top = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.label_baggages),
            style = headlineBig
        )
        LineSeparator(
            modifier = Modifier.padding(bottom = spacingRegular),
            color = grayDarker,
        )
        // If several fare families share a commercial code, firstOrNull picks the earliest in the
        // list. If none matches, the selected conditions are null for that segment.
        segments.forEachIndexed { segmentIndex, segment ->
            val selectedFareFamilyConditions =
                fareFamilyConditions.firstOrNull { it.commercialCode == selectedCabinType[segmentIndex] }
            // Only included baggage conditions ("EQ" codes) are listed
            val baggageConditions = selectedFareFamilyConditions?.conditions?.filter {
                // A condition is kept only when its status flag is true and its code matches the
                // prefix. An "EQ" code with a false status is dropped.
                it.extendedInfo.conditionStatus && it.code.value.startsWith("EQ")
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header format is "DepartureCity (DEP) · ArrivalCity (ARR)", built from each
                // endpoint's city description and airport code.
                Text(
                    text = "${segment.departure.city.description} (${segment.departure.airport.code}) · ${segment.arrival.city.description} (${segment.arrival.airport.code})",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacingMedium,
                            bottom = spacingTiny
                        ),
                    textAlign = TextAlign.Start,
                    style = headlineMedium,
                )
                // When no fare family matched, baggageConditions is null and only the route header
                // is drawn. An empty filtered list has the same visible result.
                baggageConditions?.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacingLarge, vertical = spacingSmall),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier,
                            text = "${it.units * passengerQ} ${it.name}",
                            style = bodySmall,
                        )
                        // SpaceBetween in the row pushes this label to the far end, opposite the
                        // count.
                        Text(
                            modifier = Modifier,
                            text = stringResource(R.string.label_included),
                            style = bodySmall.copy(
                                color = ibColorSecondaryGreen
                            )
                        )
                    }
                }
            }
        }
    }
}


@Composable
@Preview
fun PriceBreakDownBaggagePrev() {
    // The preview supplies no content, so it renders only the theme wrapper.
    IberiaTheme() {

    }
}
