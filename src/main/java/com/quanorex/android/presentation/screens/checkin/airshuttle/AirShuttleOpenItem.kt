package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.presentation.components.flight.FlightSegmentContent

/**
 * One row of the open air shuttle list: the flight segment, clickable as a whole.
 */
@Composable
fun AirShuttleOpenItem(
    modifier: Modifier = Modifier,
    model: FlightSegmentModel,
    onClick: () -> Unit
) {
    Box(modifier = modifier.clickable { onClick() }) {
        FlightSegmentContent(flightSegmentModel = model)
    }
}
