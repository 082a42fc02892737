/*
 * Builds a header as a full-width column on a light grey background, with its children centred
 * horizontally. It stacks three things from top to bottom: a departure and arrival panel, the
 * departure date, and a separator line. Every argument is passed through unchanged except the
 * date, which is upper-cased. A preview shows the header inside the app theme.
 */
package com.quanorex.android.presentation.components.bottomsheet.flightinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.components.flight.PanelFlightDepartureArrivalInfo
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey600
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.tabBar

@Composable
fun BottomSheetFlightInfoHeader(
    departureDate: String,
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String,
    plusDays: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    )
    {
        // All route values, including plusDays, go to the panel exactly as given, and no values
        // are checked here.
        PanelFlightDepartureArrivalInfo(
            modifier = Modifier.padding(top = spacingSemiLarge),
            departureTime = departureTime,
            departureCityCode = departureCityCode,
            arrivalTime = arrivalTime,
            arrivalCityCode = arrivalCityCode,
            plusDays = plusDays,
        )
        // Kotlin's uppercase() always uses Locale.ROOT, so "mon 3 jun" becomes "MON 3 JUN"
        // whatever the device locale is. Setting maxLines to 1 keeps longer dates on a single
        // line.
        Text(
            modifier = Modifier.padding(top = spacingMedium),
            text = departureDate.uppercase(),
            maxLines = 1,
            style = tabBar.copy(color = grayDarker),
        )
        // The separator gets the same top gap as the panel, which keeps the spacing symmetric.
        LineSeparator(modifier = Modifier.padding(top = spacingSemiLarge), color = ibColorGrey600)
    }
}

@Composable
@Preview
fun PreviewBottomSheetFlightInfoHeader() {
    IberiaTheme {
        // The date is filled in, but every time and city code is empty and plusDays is 0, so the
        // preview mostly shows the date line.
        BottomSheetFlightInfoHeader(
            departureDate = "Special Offers",
            departureTime = "",
            departureCityCode = "",
            arrivalTime = "",
            arrivalCityCode = "",
            plusDays = 0,
        )
    }
}
