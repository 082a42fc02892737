/*
 * Builds the grey header at the top of a flight info bottom sheet as a centered, full-width column
 * with three rows: the journey line, the departure date, and a separator. It takes plain strings
 * and an Int, and forwards the times, city codes and plusDays unchanged to FlightSliceJourneyInfo.
 * Only the date is changed here, and only for display.
 */
package com.quanorex.android.common.core_ui.components.deprecated.flightinfo.deprecated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.bodySmallMedium

@Composable
@Deprecated("This needs to update to void using domain models")
fun BottomSheetFlightInfoHeader(
    departureDate: String,
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String,
    plusDays: Int
) {
    // fillMaxWidth comes before background, so the grey fill covers the whole sheet width. Each
    // child adds only top padding, so the gaps stack downward.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // How plusDays is shown, including zero, is decided inside FlightSliceJourneyInfo.
        FlightSliceJourneyInfo(
            modifier = Modifier.padding(
                top = spacingSemiLarge
            ),
            departureTime = departureTime,
            departureCityCode = departureCityCode,
            arrivalTime = arrivalTime,
            arrivalCityCode = arrivalCityCode,
            plusDays = plusDays
        )
        // The date is upper-cased before display. maxLines = 1 keeps a long date to a single line.
        Text(
            text = departureDate.uppercase(),
            modifier = Modifier
                .padding(
                    top = spacingMedium
                ),
            maxLines = 1,
            style = bodySmallMedium.copy(
                color = ibColorGrey700
            )
        )
        // The separator closes the header, with the same top gap used above the journey line.
        LineSeparator(
            modifier = Modifier
                .padding(
                    top = spacingSemiLarge
                ),
            color = ibColorGrey600
        )
    }
}

@Preview
@Composable
fun PreviewBottomSheetFlightInfoHeader() {
    IberiaTheme {

    }
}
