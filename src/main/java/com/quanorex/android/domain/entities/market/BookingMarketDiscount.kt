package com.quanorex.android.domain.entities.market

import com.quanorex.android.domain.entities.location.City
import java.io.Serializable

/**
 * Discounts supported in given market.
 *
 * @property code Id of a discount that can be used.
 * @property description Description of this discount.
 * @property cities List of [City] to which this discount can be applied.
 * @property countries List of [com.quanorex.android.domain.entities.common.Country] codes to which this discount can be applied.
 * @property type Discount type, e.g. RES ([BookingMarketDiscount.Companion.RESIDENT]) or LGF ([BookingMarketDiscount.Companion.LARGE_FAMILY]).
 */
data class BookingMarketDiscount(
    val code: String,
    val description: String,
    val cities: List<City>,
    val countries: List<String>,
    val type: String?
) : Serializable {

    /**
     * Checks whether resident discount is applicable for current booking.
     * @return true if resident discount is applicable otherwise false
     */
    fun isResidentDiscountApplied(): Boolean {
        // This is an exact, case-sensitive match against "RES", so "res" or a null type returns
        // false.
        return type == RESIDENT
    }

    /**
     * Checks whether large family discount is applicable during booking.
     * @return true if large family discount is applicable otherwise false
     */
    fun isLargeFamilyDiscountApplied(): Boolean {
        return type == LARGE_FAMILY
    }

    /**
     * These codes are private, so code outside this class cannot use these names and checks a
     * discount's type through the two methods above.
     */
    companion object {

        /**
         * String representation of "large family" discount.
         */
        private const val LARGE_FAMILY = "LGF"

        /**
         * String representation of "resident" discount.
         */
        private const val RESIDENT = "RES"

    }
}
