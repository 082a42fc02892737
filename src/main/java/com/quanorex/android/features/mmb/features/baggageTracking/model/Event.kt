/*
 * Navigation events: open an incident page by URL, or go to help.
 */
package com.quanorex.android.features.mmb.features.baggageTracking.model

sealed class Event {
    data class NavigateToIncident(val url: String) : Event()
    data object NavigateToHelpYou : Event()
}
