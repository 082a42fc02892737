/*
 * Shows UpsellingStopOverHeader in the Compose design-time preview pane using hard-coded sample
 * data.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewUpsellingStopOverHeader2() {
    // Every argument is a literal, so the preview needs no view model or runtime state to render.
    UpsellingStopOverHeader(
        departureTime = "08:30",
        departureCityCode = "PAR",
        arrivalTime = "10:45",
        arrivalCityCode = "YOW",
        plusDays = 1,
        segmentNumber = 1
    )
}
