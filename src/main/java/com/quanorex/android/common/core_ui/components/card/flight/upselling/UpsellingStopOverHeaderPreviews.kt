package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Private with no parameters, so it is only reached through the IDE preview renderer.
 */
@Composable
@Preview
private fun PreviewUpsellingStopOverHeader() {
    UpsellingStopOverHeader(
        departureDate = "08:30",
        departureIataCode = "PAR",
        arrivalDate = "10:45",
        arrivalIataCode = "YOW",
        originCityName = 1,
        destinationCityName = 1
    )
}
