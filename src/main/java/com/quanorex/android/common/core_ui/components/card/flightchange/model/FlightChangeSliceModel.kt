/*
 * Describes one slice during a flight change: the slice itself, cabin info, a picked date, its
 * change condition and dates to disable. Two helpers derive selection state and the end-to-end
 * airport codes from these fields.
 */
package com.quanorex.android.common.core_ui.components.card.flightchange.model

import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.utils.UiText

import java.time.LocalDate

data class FlightChangeSliceModel(
    val flightSlice: FlightSliceModel,
    val cabinInfoModel: CabinInfoModel?,
    val selectedDate: LocalDate? = null,
    val sliceCondition: SliceChangeCondition? = null,
    val disableDatesModel: DisableDatesModel? = null
) {

    /**
     * A null condition, enable false, or no picked date each give false.
     */
    fun sliceSelectedToChange(): Boolean {
        return sliceCondition?.enable == true && selectedDate != null
    }

    /**
     * Takes the first segment's departure and the last segment's arrival, so JFK→MAD→MXC yields
     * (JFK, MXC). An empty segment list gives (null, null).
     */
    fun getAirportsCodes(): Pair<UiText?, UiText?> {
        val departureCode =
            flightSlice.segmentList.firstOrNull()?.segmentInfoModel?.departure?.airportCode
        val arrivalCode =
            flightSlice.segmentList.lastOrNull()?.segmentInfoModel?.arrival?.airportCode

        return Pair(departureCode, arrivalCode)
    }
}
