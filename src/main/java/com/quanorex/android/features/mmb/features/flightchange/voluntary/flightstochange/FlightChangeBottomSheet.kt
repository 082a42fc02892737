/*
 * Defines the closed set of bottom sheets the flight-change screen can open. Two variants carry
 * their data: one the cabin details to show, the other a slice id and its calendar model.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel

sealed class FlightChangeBottomSheet {
    data object GuidelineInfo : FlightChangeBottomSheet()
    data class CabinConditionsInfo(val cabinInfoModel: CabinInfoModel) : FlightChangeBottomSheet()
    data class CalendarBottomSheetSelection(val sliceId: String, val calendarUiModel: CalendarUiModel) : FlightChangeBottomSheet()
}
