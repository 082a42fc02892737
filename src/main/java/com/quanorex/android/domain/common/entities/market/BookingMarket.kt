/*
 * Market configuration: currency, discounts, rounding and phone defaults, plus two views derived
 * from them, the discounts that apply to a route and a currency label. Both views read only the
 * constructor values.
 */
package com.quanorex.android.domain.common.entities.market

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.entities.location.City
import kotlinx.serialization.Serializable

/**
 * The class can be encoded with kotlinx.serialization and also passed as a java.io.Serializable.
 */
@Serializable
class BookingMarket(
    val currency: Currency?,
    val discounts: List<BookingMarketDiscount>?,
    val maxSearchTime: Int,
    val marketCode: String,
    val marketDescription: String?,
    val roundingPolicy: RoundingPolicy?,
    val defaultPhoneCode: PhoneCode?
) : java.io.Serializable {
    // Resident and large-family discounts only apply when both cities are in Spain;
    // resident discounts also need one of the cities to be listed in the discount.
    fun getSpecialDiscounts(originCity: City?, destinationCity: City?): List<BookingMarketDiscount> =
        discounts?.sortedByDescending { it.type }?.filter {
            // The result keeps the descending type order. A flag that is checked first wins when a
            // discount has both flags. A null city fails the Spain check. A null discounts list
            // gives an empty list.
            if (it.isResidentDiscountApplied) originCity?.country?.isSpain() == true && destinationCity?.country?.isSpain() == true &&
                    (it.cities.contains(originCity) || it.cities.contains(destinationCity))
            else if (it.isLargeFamilyDiscountApplied) originCity?.country?.isSpain() == true && destinationCity?.country?.isSpain() == true
            else false
        } ?: emptyList()

    /**
     * Example: a market description "North" with code "EUR" gives "North (EUR)". A special
     * currency shows its own description instead. With no market description, the label falls back
     * to the currency description.
     */
    val currencyDescriptionToShow: String
        get() =
            if (currency?.isSpecialCurrency() == true) "${currency.description} (${currency.code})"
            else marketDescription?.let { "$it (${currency?.code ?: ""})" }
                ?: currency?.description
                ?: ""
}
