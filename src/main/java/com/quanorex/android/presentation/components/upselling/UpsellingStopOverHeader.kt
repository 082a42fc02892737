/*
 * Draws a header for one flight segment: a journey line, a row with the segment label and the
 * chosen cabin, then a dashed divider. Every value arrives as a parameter, and no state is kept
 * here. The preview shows the header with sample values inside the app theme.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid

/**
 * The caller's modifier reaches only the outer Column; each child builds its own Modifier.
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
    selectedCabin: String? = null,
) {
    Column(modifier) {
        // Arguments are passed by position, so their order must match the callee's parameter
        // order. This line gets only start padding, while the row below is padded on both sides.
        FlightSliceJourneyInfo(
            Modifier.padding(start = spacingRegular),
            departureTime,
            departureCityCode,
            arrivalTime,
            arrivalCityCode,
            plusDays
        )

        Row(
            modifier = Modifier.padding(horizontal = spacingRegular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label is the string resource, a space, then the number, so segmentNumber = 1
            // gives "<label> 1".
            Text(
                text = "${stringResource(id = R.string.label_stretch)} $segmentNumber",
                style = labelSmallBoldMid.copy(color = ibColorGrey700, fontSize = fontSizeXS),
                textAlign = TextAlign.Center
            )
            // A null cabin falls back to the not-selected resource, and both cases are
            // upper-cased, so "turista" shows as "TURISTA". weight(1f) takes the remaining row
            // width, so TextAlign.End pushes the text to the right edge.
            Text(
                text = selectedCabin?.uppercase()
                    ?: stringResource(R.string.label_not_selected).uppercase(),
                modifier = Modifier.weight(1f),
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey700, fontWeight = FontWeight.SemiBold
                ), textAlign = TextAlign.End
            )
        }

        // The top padding keeps the divider clear of the label row.
        DashLineSeparator(Modifier.padding(top = spacingRegular), color = graySemiLight)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewUpsellingStopOverHeader() {
    IberiaTheme {
        // plusDays = 0 previews the same-day case.
        UpsellingStopOverHeader(
            departureTime = "00:00",
            departureCityCode = "MAD",
            arrivalTime = "02:00",
            arrivalCityCode = "BCN",
            plusDays = 0,
            segmentNumber = 1,
            selectedCabin = "TURISTA"
        )
    }
}
