/*
 * Holds one flight search's trip type, cities, dates and passenger counts; cities and dates are
 * nullable, so consumers must handle unset values.
 */
package com.quanorex.android.common.connect

import com.quanorex.android.domain.entities.location.City
import java.time.LocalDate

data class BookingParam (
    val roundTrip: Boolean,
    val departureCity: City?,
    val arrivalCity: City?,
    val departureDate: LocalDate?,
    val returnDate: LocalDate?,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val residentDiscount: String,
    val largeFamilyDiscount: String,
)
