/*
 * Renders a flight slice summary as a full-width column: a date and passenger header, a dashed
 * separator, then the slice summary block. Only the summary block reacts to taps. The click
 * callback is optional, and when it is null a tap does nothing. FlightSummaryCardModel groups the
 * same three data inputs.
 */
package com.quanorex.android.common.core_ui.components.card.flight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceDateAndPassengerInfo
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceSummaryInfo
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun FlightSliceSummaryCard(
    modifier: Modifier = Modifier,
    date: String,
    passengerCount: Int,
    uiSliceSummaryInfo: UiSliceSummaryInfo,
    onSummaryCardClick: (() -> Unit)? = null,
) {
    // fillMaxWidth is chained after the caller's modifier rather than replacing it. Children keep
    // their start alignment.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FlightSliceDateAndPassengerInfo(
            date = date,
            passengerCount = passengerCount,
        )
        // The top padding keeps the dashed line spaced below the header.
        SeparateDashedLine(modifier = Modifier.padding(top = spacingSmall))
        // The click handler is attached even when onSummaryCardClick is null. The safe call then
        // turns a tap into a no-op.
        FlightSliceSummaryInfo(
            modifier = Modifier.noRippleClickable {
                onSummaryCardClick?.invoke()
            },
            uiModel = uiSliceSummaryInfo,
        )
    }
}

/**
 * Sample data with no carriers, zero stopovers and zero plusDays, shown inside the app theme.
 */
@FontScalePreviews
@Composable
private fun FlightSliceSummaryCardPrev() {
    IberiaTheme {
        FlightSliceSummaryCard(
            date = "Jan 17, 2024",
            passengerCount = 2,
            uiSliceSummaryInfo = UiSliceSummaryInfo(
                departureTime = "13:45",
                departureCityCode = "MAD",
                arrivalTime = "17:40",
                arrivalCityCode = "BCN",
                duration = 25,
                stopovers = 0,
                plusDays = 0,
                carriers = listOf(),
                amount = "120 €",
                classType = "Economy",
            ),
        )
    }
}
