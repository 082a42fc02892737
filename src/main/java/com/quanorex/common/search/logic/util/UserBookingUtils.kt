/*
 * Orders saved booking searches by flight state and date, then flattens each into a
 * UserBookingViewModel for display.
 */
package com.quanorex.common.search.logic.util

import com.quanorex.common.search.logic.viewmodel.UserBookingViewModel
import com.quanorex.core.utils.DateUtils

object UserBookingUtils {

    fun toUserBookingViewModelFromComplete(
        savedSearches: List<CompleteSavedBookingSearch>,
        dateUtils: DateUtils
    ): List<UserBookingViewModel> = savedSearches.toMutableList().run {
        // Dates ascend with missing dates last, and the stable sortedBy then moves fully flown
        // bookings behind the rest while keeping date order within each group. Example: A flown
        // Mar 1, B unflown undated, C unflown Feb 1 yields C, B, A.
        sortedWith(compareBy(nullsLast()) { it.importOrder.departureDate?.toLocalDate() })
        .sortedBy { it.importOrder.isAllFlown }
    }.map {
        UserBookingViewModel(
            locator = it.locator,
            surname = it.surname,
            departureAirportCode = it.importOrder.departureCode.orEmpty(),
            arrivalAirportCode = it.importOrder.arrivalCode.orEmpty(),
            departureAirportName = it.importOrder.departureAirportName.orEmpty(),
            arrivalAirportName = it.importOrder.arrivalAirportName.orEmpty(),
            departureCityName = it.importOrder.departureCity,
            arrivalCityName = it.importOrder.arrivalCity,
            date = dateUtils.getLocalizedUserFriendlyDate(it.importOrder.departureDate),
            isOnHold = it.importOrder.isOnHold,
            slicesNumber = it.importOrder.order.slices.size,
            hasChanges = it.importOrder.hasChanges(),
            airShuttle = it.importOrder.airShuttleSlices.isNotEmpty(),
            isFlown = it.importOrder.isAllFlown
        )
    }
}
