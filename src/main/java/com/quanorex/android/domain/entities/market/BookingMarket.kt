package com.quanorex.android.domain.entities.market

import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.entities.common.RoundingPolicy
import com.quanorex.android.domain.entities.location.City
import java.io.Serializable

/**
 * Holds data that are related to a booking market
 */
class BookingMarket(
    /**
     * Currency used in given market.
     */
    val currency: Currency?,

    /**
     *  List of possible discounts in given market.
     */
    val discounts: List<BookingMarketDiscount>?,

    /**
     * Maximum search time for given market.
     */
    val maxSearchTime: Int,

    /**
     *  Market code (e.g. ES).
     */
    val marketCode: String,

    /**
     *  Market description (e.g. "Spain").
     */
    val marketDescription: String?,

    /**
     *  Object holding info about currency price rounding policy.
     */
    val roundingPolicy: RoundingPolicy?,

    /**
     *  Default phone code of given market.
     */
    private val defaultPhoneCode: PhoneCode?

) : Serializable {

    /**
     * List of [BookingMarketDiscount] supported in given market.
     *
     * @param originCity [City] where departure takes place.
     * @param destinationCity [City] of destination.
     * @return List of special discounts applicable to given flight.
     */
    fun getSpecialDiscounts(
        originCity: City?,
        destinationCity: City?
    ): List<BookingMarketDiscount> {
        // Null discounts returns an empty list at once; otherwise the filtering works on a copy.
        val availableDiscounts: ArrayList<BookingMarketDiscount> = ArrayList(discounts ?: return emptyList())

        // A missing city or country counts as not Spain, which rejects every discount below.
        val isOriginSpain = originCity?.country?.isSpain() == true
        val isDestinationSpain = destinationCity?.country?.isSpain() == true

        // Descending string order puts RES before LGF ('R' > 'L'); types matching neither check
        // fall to false and are dropped.
        return availableDiscounts.sortedByDescending { it.type }.filter { discount ->
            when {
                discount.isResidentDiscountApplied() -> {
                    val isOriginResident =
                        originCity?.let { discount.cities.contains(it) } ?: false
                    val isDestinationResident =
                        destinationCity?.let { discount.cities.contains(it) } ?: false

                    // Both ends must be Spanish, and at least one end city must equal an entry in
                    // cities, compared over every City field.
                    isOriginSpain && isDestinationSpain && (isOriginResident || isDestinationResident)
                }
                discount.isLargeFamilyDiscountApplied() -> {
                    isOriginSpain && isDestinationSpain
                }
                else -> false
            }
        }
    }


    /**
     * Currency description to show to the user.
     */
    fun getCurrencyDescriptionToShow(): String {
        val cur = currency

        // Special currencies show their own description; otherwise the market description is used,
        // giving e.g. "Spain ()" when currency is null.
        return if (cur != null && cur.isSpecialCurrency) {
            "${cur.description} (${cur.code})"
        } else if (marketDescription != null) {
            "${marketDescription} (${currency?.code.orEmpty()})"
        } else {
            currency?.description.orEmpty()
        }
    }
}
