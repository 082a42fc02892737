/*
 * Draws a stop-over header for one flight segment as a vertical stack: the departure and arrival
 * times and city codes, then a row with the segment number and the chosen cabin, then a dashed
 * grey divider. All values arrive as parameters, so the header keeps no state of its own.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Only the outer modifier comes from the caller. The inner paddings are fixed at spacingRegular.
 */
@Composable
fun UpsellingStopOverHeader(
    modifier: Modifier = Modifier,
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String,
    plusDays: Int,
    segmentNumber: Int,
    selectedCabin: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Gets a start padding only. The row below gets padding on both sides, so its text can run
        // to the right edge minus spacingRegular.
        FlightSliceJourneyInfo(
            modifier = Modifier.padding(start = spacingRegular),
            departureTime = departureTime,
            departureCityCode = departureCityCode,
            arrivalTime = arrivalTime,
            arrivalCityCode = arrivalCityCode,
            plusDays = plusDays
        )
        Row(
            modifier = Modifier.padding(horizontal = spacingRegular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier,
                text = "${stringResource(id = R.string.label_stretch)} $segmentNumber",
                style = labelSmallBoldMid.copy(color = ibColorGrey700, fontSize = fontSizeXS),
                textAlign = TextAlign.Center
            )
            // The weight makes this text take all width the first text leaves free. Its end
            // alignment is what pushes the cabin name to the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = (selectedCabin ?: stringResource(
                    id = R.string.label_not_selected
                )).uppercase(),
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey700,
                    fontWeight = FontWeight.SemiBold
                ),
                textAlign = TextAlign.End
            )
        }
        DashLineSeparator(
            modifier = Modifier.padding(top = spacingRegular),
            color = ibColorGrey400
        )
    }
}

@Preview
@Composable
fun PreviewUpsellingStopOverHeader() {
    IberiaTheme {
        // selectedCabin is omitted, so the preview shows the not-selected fallback.
        UpsellingStopOverHeader(
            departureTime = "12:15",
            departureCityCode = "MAD",
            arrivalTime = "14:15",
            arrivalCityCode = "DUB",
            plusDays = 0,
            segmentNumber = 1
        )
    }
}
