/*
 * Holds a booking as received: nullable locator, surname, date, flight number and both trip
 * endpoints, plus an on-hold flag.
 */
package com.quanorex.android.data.checkin.checkin.dto

import com.quanorex.android.data.dto.market.BookingMarketDTO

/**
 * isOnHold is false unless the caller passes it.
 */
data class UserBookingDTO(
    val locator: String?,
    val surname: String?,
    val departureDate: String?,
    val flightNumber: CheckinInfoDTO.FlightNumber?,
    val departure: DestinationDTO?,
    val arrival: DestinationDTO?,
    val isOnHold: Boolean = false
) {

    /**
     * Each endpoint pairs an optional airport with an optional city.
     */
    data class DestinationDTO(
        val airport: CheckinInfoDTO.CheckinAirportDTO?,
        val city: BookingMarketDTO.CityDTO?
    ) {
        data class CityDTO(
            val code: String?,
            val description: String?,
            val countryCode: String?,
            val timezone: String?
        )
    }

}
