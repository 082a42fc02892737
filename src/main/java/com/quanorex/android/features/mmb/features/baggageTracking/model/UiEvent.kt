/*
 * Screen actions: refresh info, ask for help, pick a passenger by index, or open an incident.
 */
package com.quanorex.android.features.mmb.features.baggageTracking.model

sealed class UiEvent {
    data object UpdateInfo : UiEvent()

    data object OnHelpYouClick : UiEvent()

    data class ChangePassenger(val index: Int) : UiEvent()
    data class OnIncidentClick(val incidentType: BaggageTrackingState.IncidentType) : UiEvent()
}
