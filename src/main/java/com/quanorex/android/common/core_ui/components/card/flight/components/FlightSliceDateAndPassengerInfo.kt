/*
 * Draws one row of a flight card slice, with a date in titleMedium followed by passenger info. The
 * caller's modifier sizes an outer Box, which centres a Row holding the two items. A private
 * preview renders it inside IberiaTheme with sample values.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * passengerCount is passed straight to FlightPassengerInfo, so zero or negative values are not
 * checked here.
 */
@Composable
fun FlightSliceDateAndPassengerInfo(
    modifier: Modifier = Modifier,
    date: String,
    passengerCount: Int
){

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // The Box centres the whole padded Row, so the 33dp start padding shifts the visible
        // content 16.5dp right of true centre instead of pinning it to the start edge.
        Row(
            modifier = Modifier
                .padding(start = 33.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){

            Text(
                text = date,
                style = titleMedium
            )

            // spacingSmall is the only gap between the date and the passenger info.
            FlightPassengerInfo(
                modifier = Modifier.padding(start = spacingSmall),
                passengerCount = passengerCount
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun FlightSliceDateAndPassengerInfoPrev(){

    IberiaTheme {

        FlightSliceDateAndPassengerInfo(
            modifier = Modifier,
            date = "Jan. 1, 2024",
            passengerCount = 1
        )
    }
}
