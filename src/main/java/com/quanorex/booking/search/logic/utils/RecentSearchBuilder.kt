/*
 * Builds BookingSearch values for the recent-searches list, either from the live search presenter
 * state or by copying a stored search with new dates. Both overloads drop the return date unless
 * the trip type is ROUND_TRIP. They also fill a missing resident type or large-family discount
 * with a placeholder whose code is "NONE".
 */
package com.quanorex.booking.search.logic.utils

import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.state.BookingSearchPresenterState
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class RecentSearchBuilder @Inject constructor() {

    /**
     * Snapshots the presenter state. The resident-type and large-family discount lists are passed
     * as new lists via toMutableList, so later changes to the presenter's lists do not show up in
     * the built search.
     */
    fun buildFrom(presenterState: BookingSearchPresenterState): BookingSearch = BookingSearch(
        tripType = presenterState.tripType,
        departureCity = presenterState.departureCity,
        arrivalCity = presenterState.arrivalCity,
        departureDate = presenterState.departureDate,
        returnDate = if (presenterState.tripType == TripType.ROUND_TRIP) presenterState.returnDate else null,
        selectedPassengers = presenterState.selectedPassengers,
        residentTypeSelected = presenterState.selectedResidentType ?: ResidentType("NONE", ""),
        largeFamilyDiscountSelected = presenterState.selectedLargeFamilyDiscount ?: LargeFamilyDiscount("NONE", ""),
        residentTypes = presenterState.residentTypes.toMutableList(),
        largeFamilyDiscounts = presenterState.largeFamilyDiscounts.toMutableList(),
        cugDiscount = presenterState.cugDiscount,
        partnerDiscount = presenterState.partnerDiscount
    )

    /**
     * The search with new dates; the return date is kept only for a round trip, as above.
     */
    @JvmOverloads
    fun buildFrom(search: BookingSearch, departureDate: LocalDate, returnDate: LocalDate? = null): BookingSearch = BookingSearch(
        tripType = search.tripType,
        departureCity = search.departureCity,
        arrivalCity = search.arrivalCity,
        departureDate = departureDate,
        returnDate = if (search.tripType == TripType.ROUND_TRIP) returnDate else null,
        selectedPassengers = search.selectedPassengers,
        residentTypeSelected = search.residentTypeSelected ?: ResidentType("NONE", ""),
        largeFamilyDiscountSelected = search.largeFamilyDiscountSelected ?: LargeFamilyDiscount("NONE", ""),
        residentTypes = search.residentTypes,
        largeFamilyDiscounts = search.largeFamilyDiscounts,
        cugDiscount = search.cugDiscount,
        partnerDiscount = search.partnerDiscount
    )
}
