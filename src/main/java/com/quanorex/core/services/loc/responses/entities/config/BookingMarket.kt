/*
 * Holds a market's booking settings, read through kotlinx serialization and also
 * Java-serializable, and derives display and policy values from them.
 */
package com.quanorex.core.services.loc.responses.entities.config

import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BookingMarket(
    val currency: Currency?,
    val languages: List<Language>?,
    val discounts: List<Discount>?,
    val maxSearchTime: Int,
    val minSearchTime: Int,
    val market: Market?,
    @SerialName("roundingPolicy") private val roundingPolicyValue: RoundingPolicy?,
    private val defaultValues: DefaultValues?
) : java.io.Serializable {

    val defaultPhoneCode: PhoneCode?
        get() = defaultValues?.defaultPhonePrefix

    /**
     * A missing rounding policy falls back to ROUND_UP.
     */
    val roundingPolicy: RoundingPolicy
        get() = roundingPolicyValue ?: RoundingPolicy.ROUND_UP

    /**
     * A special currency gives "description (code)". Otherwise a market description gives
     * "description (code)", with empty parentheses if currency is null. Failing both, it gives the
     * currency description or an empty string.
     */
    val currencyDescriptionToShow: String
        get() = currency?.takeIf { it.isSpecialCurrency() }?.let { "${it.description} (${it.code})" }
            ?: market?.description?.let {
                "$it (${currency?.code ?: ""})"
            } ?: currency?.description.orEmpty()
}
