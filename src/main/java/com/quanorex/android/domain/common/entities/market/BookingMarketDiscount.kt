/*
 * Describes a market discount and where it applies, serializable through both
 * kotlinx.serialization and Java serialization.
 */
package com.quanorex.android.domain.common.entities.market

import com.quanorex.android.domain.common.entities.location.City
import kotlinx.serialization.Serializable

@Serializable
data class BookingMarketDiscount(
    val code: String,
    val description: String,
    val cities: List<City>,
    val countries: List<String>,
    val type: String?,
) : java.io.Serializable {

    companion object {
        private const val RESIDENT = "RES"
        private const val LARGE_FAMILY = "LGF"
    }

    /**
     * Both flags use plain equality on type, so a null or unrecognized type makes both false.
     */
    val isResidentDiscountApplied
        get() = type == RESIDENT

    val isLargeFamilyDiscountApplied
        get() = type == LARGE_FAMILY
}
