/*
 * Carries availability criteria as a Serializable value: ordered slices, cabin, market, passengers
 * and discounts, plus getters for the first and last slice dates.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.entities.common.PreferredCabinType
import java.io.Serializable
import java.time.LocalDate

data class Availability(
    val slices: List<Slice>,
    val preferredCabin: PreferredCabinType,
    val marketCode: String,
    val passengers: List<Passenger>,
    val specialDiscount: List<SpecialDiscount>,
    val partnerDiscount: String?,
    val allowUnavailableFlights: Boolean?
) : Serializable {

    /**
     * Recomputed on each read; null when slices is empty.
     */
    val firstSliceDateOrNull: LocalDate?
        get() = slices.firstOrNull()?.date

    /**
     * With only one slice, this equals firstSliceDateOrNull.
     */
    val lastSliceDateOrNull: LocalDate?
        get() = slices.lastOrNull()?.date
}
