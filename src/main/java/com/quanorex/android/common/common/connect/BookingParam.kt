/*
 * Immutable booking search input; as a data class it compares by all ten fields, and copy() can
 * change single fields.
 */
package com.quanorex.android.common.common.connect

import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDate

/**
 * Cities and dates may be null, while passenger counts and discount strings may not.
 */
@Suppress("UndocumentedPublicProperty")
data class BookingParam(
    val roundTrip: Boolean,
    val departureCity: City?,
    val arrivalCity: City?,
    val departureDate: LocalDate?,
    val returnDate: LocalDate?,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val residentDiscount: String,
    val largeFamilyDiscount: String
)
