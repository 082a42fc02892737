/*
 * Draws a white, full-width column with TopAirShuttleBar on top and, below it, a square-cornered
 * card with a thin grey border that wraps FlightSegmentExtend. A preview renders the screen with
 * mock flight data.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.presentation.components.flight.FlightSegmentExtend
import com.quanorex.android.presentation.components.flight.FlightSegmentExtendModel
import com.quanorex.android.presentation.components.flight.flightExtendMock
import com.quanorex.android.presentation.components.flight.flightMock

/**
 * Holds no state of its own, so the caller handles both fare clicks and back navigation.
 */
@Composable
fun AirShuttleDetailsScreen(
    flight: FlightSegmentExtendModel,
    locator: String,
    onClickFare: () -> Unit,
    onBackPressed: () -> Unit,
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(ibColorWhite)
    ) {
        // Arguments are positional: the back callback first, then the locator.
        TopAirShuttleBar(onBackPressed,locator)

        // Padding is set on start, top and end only, so the card has no bottom inset.
        Card(
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            shape = RectangleShape,
            border = BorderStroke(1.dp, ibColorGrey200),
            elevation = 1.dp
        ) {
            Column {
                // The fare callback is passed through unchanged.
                FlightSegmentExtend(flight, onClickFare)
            }
        }
    }
}

@Preview
@Composable
fun AirShuttleDetailsScreenPreview() {
    // Both callbacks are empty lambdas, so taps do nothing in the preview.
    AirShuttleDetailsScreen(
        FlightSegmentExtendModel(
            flightMock,
            flightExtendMock
        ), "PSGOZY", {},{})
}
