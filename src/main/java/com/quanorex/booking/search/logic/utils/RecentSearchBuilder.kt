package com.quanorex.booking.search.logic.utils

import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.state.BookingSearchPresenterState
import javax.inject.Inject

class RecentSearchBuilder @Inject constructor() {

    fun buildFrom(presenterState: BookingSearchPresenterState): BookingSearch = BookingSearch(
        tripType = presenterState.tripType,
        originCity = presenterState.departureCity,
        destinationCity = presenterState.arrivalCity,
        departureDate = presenterState.departureDate,
        returnDate = if (presenterState.tripType == TripType.ROUND_TRIP) presenterState.returnDate else null,
        passengerModels = presenterState.selectedPassengers,
        selectedResidentType = presenterState.selectedResidentType ?: ResidentType("NONE", ""),
        selectedLargeFamilyDiscount = presenterState.selectedLargeFamilyDiscount ?: LargeFamilyDiscount("NONE", ""),
        residentTypes = presenterState.residentTypes.toMutableList(),
        largeFamilyDiscounts = presenterState.largeFamilyDiscounts.toMutableList(),
        selectedCugDiscount = presenterState.cugDiscount,
        selectedPartnerDiscount = presenterState.partnerDiscount
    )
}
