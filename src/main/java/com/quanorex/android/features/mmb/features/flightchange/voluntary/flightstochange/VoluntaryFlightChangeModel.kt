/*
 * Wraps the flight slices shown for a voluntary change and answers selection questions over them:
 * whether any slice is selected, and whether only the first or only the last one is.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import com.quanorex.android.common.core_ui.components.card.flightchange.model.FlightChangeSliceModel

data class VoluntaryFlightChangeModel(val slices: List<FlightChangeSliceModel>) {
    /**
     * Returns true at the first selected slice; an empty list or no selection gives false.
     */
    fun isValidAndEnable(): Boolean {
        if (slices.isEmpty()) {
            return false
        }

        slices.forEach {
            if (it.sliceSelectedToChange()) {
                return true
            }
        }

        return false
    }

    /**
     * With a single slice, first and last are the same object, so this is always false.
     */
    fun onlyReturnFlightChange(): Boolean {
        return (slices.firstOrNull()?.sliceSelectedToChange()?.not() == true &&
                slices.lastOrNull()?.sliceSelectedToChange() == true)
    }

    fun onlyOutboundFlightChange(): Boolean {
        return (slices.firstOrNull()?.sliceSelectedToChange() == true &&
                slices.lastOrNull()?.sliceSelectedToChange()?.not() == true)
    }
}
