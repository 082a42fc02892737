/*
 * Turns view-model events into UI callbacks. A baggage-info event calls the tracking callback with
 * that event's baggage info and the locator fixed at construction.
 */
package com.quanorex.android.presentation.screens.home.modules

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.presentation.screens.home.HomeNextFlightViewModel

internal class HomeNextFlightEventHandler(
    private val onGoToBaggageTrackingClick: (BaggageTrackingInfo, String) -> Unit,
    private val locator: String,
) {

    suspend operator fun invoke(event: HomeNextFlightViewModel.Event) {
        when (event) {
            is HomeNextFlightViewModel.Event.NavigateToBaggageInfo -> {
                onGoToBaggageTrackingClick.invoke(event.baggageInfo, locator)
            }
        }
    }

}
