/*
 * Lays out one flight slice as a column: a centred header on a tinted background, a divider, then
 * one FlightInfoItem row for each entry in the model's items. FlightInfoSlice applies the caller's
 * modifier to the outer column and passes the whole model to the private header. The header turns
 * each text field into a displayable string with asComposableString before showing it. The preview
 * only sets up the theme.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun FlightInfoSlice(
    modifier: Modifier = Modifier,
    uiModel: FlightSliceInfoUiModel
) {
    Column(
        modifier = modifier
    ) {
        // The header gets a fresh Modifier, so the caller's modifier sizes only the outer column
        // and not the header.
        FlightInfoSliceHeader(modifier = Modifier, uiModel = uiModel)

        LineSeparator(
            modifier = Modifier.padding(top = spacingSemiLarge, bottom = spacingXLarge),
            color = ibColorGrey600
        )

        // Rows appear in list order with no keys. An empty items list leaves only the header and
        // the separator.
        uiModel.items.forEach {
            FlightInfoItem(modifier = Modifier, uiModel = it)
        }
    }
}

@Composable
private fun FlightInfoSliceHeader(
    modifier: Modifier = Modifier,
    uiModel: FlightSliceInfoUiModel
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorGrey100),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header passes plusDays through unchanged, so FlightSliceJourneyInfo decides how an
        // arrival on a later day is shown.
        FlightSliceJourneyInfo(
            modifier = Modifier.padding(top = spacingSemiLarge),
            departureTime = uiModel.departureTime.asComposableString(),
            departureCityCode = uiModel.departureCityCode.asComposableString(),
            arrivalTime = uiModel.arrivalTime.asComposableString(),
            arrivalCityCode = uiModel.arrivalCityCode.asComposableString(),
            plusDays = uiModel.plusDays
        )

        // The date is uppercased after it is resolved to a string, so its source text can be in
        // any case. maxLines = 1 keeps it on a single line.
        Text(
            text = uiModel.departureDate.asComposableString().uppercase(),
            modifier = Modifier.padding(top = spacingMedium),
            maxLines = 1,
            style = bodySmallMedium.copy(color = ibColorGrey700)
        )
    }
}

@Composable
@Preview
fun PreviewFlightInfoSlice(){
    // The theme block has no content, so this preview draws nothing.
    IberiaTheme {

    }
}
