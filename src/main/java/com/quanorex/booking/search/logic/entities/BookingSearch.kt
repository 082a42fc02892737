/*
 * Holds the choices of one flight booking search: trip type, route, dates, passengers and
 * discounts, most of them nullable. Passenger counts are not stored but derived from
 * selectedPassengers on each read. Equality and hashing are overridden so that only the departure
 * and arrival cities count, which decides how searches behave as set members or map keys. toString
 * renders a one-line readable summary.
 */
package com.quanorex.booking.search.logic.entities

import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.utils.Lists
import org.joda.time.LocalDate

data class BookingSearch(
    val tripType: TripType?,
    val departureCity: City?,
    val arrivalCity: City?,
    val departureDate: LocalDate?,
    val returnDate: LocalDate?,
    val selectedPassengers: List<SelectedPassenger>?,
    val residentTypeSelected: ResidentType?,
    val largeFamilyDiscountSelected: LargeFamilyDiscount?,
    val residentTypes: List<ResidentType>?,
    val largeFamilyDiscounts: List<LargeFamilyDiscount>?,
    val cugDiscount: String,
    val partnerDiscount: String?
) {
    val numberOfPassengers: Int get() = Lists.sum(selectedPassengers) { it.amount }
    /**
     * Only the first ADULT entry is read, so a second ADULT entry is ignored, and a null list or
     * no adult entry gives 0. For [ADULT 2, CHILD 1] this gives 2, while numberOfPassengers gives
     * 3.
     */
    val numberOfAdults: Int get() = selectedPassengers?.firstOrNull { it.type == PassengerType.ADULT }?.amount ?: 0
    val numberOfChildren: Int get() = selectedPassengers?.firstOrNull { it.type == PassengerType.CHILD }?.amount ?: 0
    val numberOfInfants: Int get() = selectedPassengers?.firstOrNull { it.type == PassengerType.INFANT }?.amount ?: 0

    // Two searches are considered equal when they cover the same route.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BookingSearch

        // Dates, trip type, passengers and discounts are not compared, so two searches on the same
        // route with different dates are equal.
        if (departureCity != other.departureCity) return false
        return arrivalCity == other.arrivalCity
    }

    override fun hashCode(): Int {
        // Hashes only the two cities, so searches equal by route share a hash code. Cities
        // that are null hash as 0.
        var result = departureCity?.hashCode() ?: 0
        result = 31 * result + (arrivalCity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val tripType = tripType?.name
        val departureCityCode = departureCity?.code
        val arrivalCityCode = arrivalCity?.code
        val departureDate = departureDate?.toString()
        val returnDate = returnDate?.toString()
        // Unlike the properties above, missing values stay null here and print as "null" rather
        // than 0.
        val numberOfPassengers = selectedPassengers?.sumOf { it.amount }
        val numberOfAdults = selectedPassengers?.firstOrNull { it.type == PassengerType.ADULT }?.amount
        val numberOfChildren = selectedPassengers?.firstOrNull { it.type == PassengerType.CHILD }?.amount
        val numberOfInfants = selectedPassengers?.firstOrNull { it.type == PassengerType.INFANT }?.amount
        val selectedResidentType = residentTypeSelected?.id
        val selectedDiscount = largeFamilyDiscountSelected?.id
        return "$tripType from $departureCityCode to $arrivalCityCode with departure on $departureDate and " +
                "returning on $returnDate with $numberOfPassengers pax ($numberOfAdults adults $numberOfChildren childs " +
                "and $numberOfInfants babies) with resident type $selectedResidentType and " +
                "largeFamily discount set to $selectedDiscount"

    }
}
