/*
 * Injectable factory with two build overloads. One takes airport codes and the other takes Airport
 * objects, and both produce the same BookingTripInfoViewModel.
 */
package com.quanorex.booking.common.logic

import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.core.services.avm.responses.entities.availability.Airport
import javax.inject.Inject

class BookingTripInfoViewModelBuilder @Inject constructor() {

    /**
     * A null showSummaryIcon becomes false. Unlike the other overload, arrowUp has no default
     * here.
     */
    fun build(
        departureCityCode: String,
        arrivalCityCode: String,
        sliceType: SliceType,
        showSummaryIcon: Boolean? = false,
        arrowUp: Boolean
    ): BookingTripInfoViewModel =
        BookingTripInfoViewModel(
            departureCityCode,
            arrivalCityCode,
            sliceType,
            showSummaryIcon ?: false,
            arrowUp
        )

    fun build(
        departure: Airport?,
        arrival: Airport?,
        sliceType: SliceType,
        showSummaryIcon: Boolean,
        arrowUp: Boolean = true,
    ): BookingTripInfoViewModel {
        // A null airport or a null code becomes an empty string, so the view model never holds a
        // null code.
        return BookingTripInfoViewModel(
            departureAirportCode = departure?.code.orEmpty(),
            arrivalAirportCode = arrival?.code.orEmpty(),
            type = sliceType,
            shouldShowSummary = showSummaryIcon,
            arrowUp = arrowUp
        )
    }
}
