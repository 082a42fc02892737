package com.quanorex.android.data.dto.market

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO
import com.quanorex.android.data.core.dto.shared.common.PhoneCodeDTO
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.domain.core.DomainMappeable

class BookingMarketDTO(
    val currency: CurrencyDTO?,
    val discounts: List<DiscountDTO>?,
    val maxSearchTime: Int,
    val market: MarketDTO?,
    private val roundingPolicy: String?,
    private val defaultValues: DefaultValues?,
) : DomainMappeable<BookingMarket> {
    override fun toDomain(): BookingMarket {
        val currency = currency?.toDomain()
        // orEmpty turns a null policy into a name that valueOf cannot match, and valueOf is
        // case-sensitive, so null, unknown and differently cased names all throw and end in
        // HALF_ROUND_UP.
        val roundingPolicy = try {
            RoundingPolicy.valueOf(roundingPolicy.orEmpty())
        } catch (e: IllegalArgumentException) {
            RoundingPolicy.HALF_ROUND_UP
        }
        // Without a market the code becomes an empty string rather than null, while the
        // description stays null.
        val marketCode = market?.code.orEmpty()
        val marketDescription = market?.description
        // The phone code is null only when defaultValues is missing, since defaultPhonePrefix
        // itself is declared non-null.
        val defaultPrefixCode = defaultValues?.defaultPhonePrefix?.toDomain()
        val maxSearchTime = maxSearchTime
        // Discounts stay null when the response omits them, so an absent list remains distinct
        // from an empty one.
        val discounts = discounts?.toDomain()
        return BookingMarket(
            currency = currency,
            discounts = discounts,
            maxSearchTime = maxSearchTime,
            marketCode = marketCode,
            marketDescription = marketDescription,
            roundingPolicy = roundingPolicy,
            defaultPhoneCode = defaultPrefixCode,
        )
    }

    class DefaultValues(
        val defaultPhonePrefix: PhoneCodeDTO,
    )

    data class DiscountDTO(
        val code: String,
        val description: String,
        val cities: List<CityDTO>,
        val countries: List<String>,
        val type: String?,
    ) : DomainMappeable<BookingMarketDiscount> {
        override fun toDomain() = BookingMarketDiscount(
            code = code,
            description = description,
            cities = cities.toDomain(),
            countries = countries,
            type = type,
        )
    }

    data class CityDTO(
        val countryCode: String,
        val code: String,
        val description: String,
    ) : DomainMappeable<City> {
        /**
         * countryCode fills both country and countryCode. The city code and description are kept
         * as they are.
         */
        override fun toDomain() = City(
            code = code,
            country = Country(countryCode),
            countryCode = countryCode,
            description = description,
        )
    }

    /**
     * Both fields default to null, so a market sent without them still yields an empty marketCode
     * and a null description.
     */
    class MarketDTO(
        val code: String? = null,
        val description: String? = null,
    )
}
