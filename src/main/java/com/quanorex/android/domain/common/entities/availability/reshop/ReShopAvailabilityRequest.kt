/*
 * Carries a reshop availability request made of a flow id, a market code and ordered slices.
 */
package com.quanorex.android.domain.common.entities.availability.reshop

import java.io.Serializable
import java.time.LocalDate

data class ReShopAvailabilityRequest(
    val flowId: String,
    val marketCode: String,
    val slices: List<ReShopSliceRequest>
) : Serializable {

    /**
     * Null when slices is empty; with a single slice, the first and last dates are the same.
     */
    val firstSliceDateOrNull: LocalDate?
        get() = slices.firstOrNull()?.date

    val lastSliceDateOrNull: LocalDate?
        get() = slices.lastOrNull()?.date
}
