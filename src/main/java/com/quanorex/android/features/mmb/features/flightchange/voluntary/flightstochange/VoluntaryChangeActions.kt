/*
 * Sealed hierarchy of actions that a handler can match exhaustively with when; data classes carry
 * a payload, objects none.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel

sealed class VoluntaryChangeActions {
    data class DeselectChangeFlight(val sliceId: String) : VoluntaryChangeActions()

    data class OpenCabinConditions(val cabinInfoModel: CabinInfoModel) :
        VoluntaryChangeActions()

    data object OpenGuidelineBottomSheet : VoluntaryChangeActions()

    /**
     * Takes a slice id like DeselectChangeFlight, so the picker targets a single slice.
     */
    data class OpenDatePicker(val sliceId: String) : VoluntaryChangeActions()

    data object OnContinuePressed : VoluntaryChangeActions()
}
