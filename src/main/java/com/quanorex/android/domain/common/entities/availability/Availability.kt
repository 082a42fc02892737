/*
 * Describes an availability search as serializable data: ordered slices, cabin preference, market,
 * passengers and discount options.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.PreferredCabinType
import java.io.Serializable
import java.time.LocalDate

data class Availability(
    val slices: List<Slice>,
    val preferredCabin: PreferredCabinType,
    val marketCode: String,
    val passengers: List<Passenger>,
    val specialDiscount: List<SpecialDiscount>,
    val partnerDiscount: String?,
    val allowUnavailableFlights: Boolean?,
    val cugDiscount: String?
) : Serializable {
    /**
     * Takes the first slice in list order rather than the earliest date, and returns null when
     * there are no slices.
     */
    fun getFirstSliceDateOrNull(): LocalDate? = slices.firstOrNull()?.date

    /**
     * With a single slice, this and the first-slice helper return the same date.
     */
    fun getLastSliceDateOrNull(): LocalDate? = slices.lastOrNull()?.date
}
