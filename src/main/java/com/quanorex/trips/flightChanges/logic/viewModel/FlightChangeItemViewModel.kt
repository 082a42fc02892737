/*
 * Holds one display row: a changed flag and two preformatted text lines.
 */
package com.quanorex.trips.flightChanges.logic.viewModel

class FlightChangeItemViewModel(val changed: Boolean, val date : String, val originDestination: String)
