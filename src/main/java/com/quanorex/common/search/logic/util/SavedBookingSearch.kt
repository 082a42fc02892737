/*
 * A serializable saved booking search whose identity is its locator alone, so two searches with
 * equal locators are equal and hash alike whatever their other fields hold.
 */
package com.quanorex.common.search.logic.util

import com.quanorex.checkin.models.FlightNumber
import com.quanorex.checkin.models.SavedSearchAirport

import java.io.Serializable

import org.joda.time.LocalDate

class SavedBookingSearch(
    val locator: String?,
    val surname: String?,
    val departureDate: LocalDate?,
    val departure: SavedSearchAirport?,
    val arrival: SavedSearchAirport?,
    val expirationDate: LocalDate,
    val flightNumber: FlightNumber?,
    val isAirShuttle: Boolean,
    val isOnHold: Boolean,
) : Serializable {

    /**
     * Only locator, surname and both airports are checked, so departure date and flight number may
     * still be null on a valid search.
     */
    val isValid: Boolean
        get() = locator != null && surname != null && departure != null && arrival != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return locator == (other as SavedBookingSearch).locator
    }

    /**
     * Returns 0 when locator is null.
     */
    override fun hashCode(): Int = locator?.hashCode() ?: 0
}
