/*
 * Wraps a booking market as an option with an id, a currency text and the market itself. Two
 * extension functions build it: one from the config BookingMarket directly, and one from the
 * domain BookingMarket. The domain version first rebuilds a config BookingMarket field by field,
 * converting the currency, discounts, cities and rounding policy. Equality covers all three
 * properties.
 */
package com.quanorex.booking.search.logic.entities

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket
import com.quanorex.core.services.loc.responses.entities.config.Discount
import com.quanorex.core.services.loc.responses.entities.config.Market

data class MarketOption(val id: String,
                        val currencyRepresentation: String,
                        val bookingMarket: BookingMarket?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketOption) return false

        if (id != other.id) return false
        if (currencyRepresentation != other.currencyRepresentation) return false
        if (bookingMarket != other.bookingMarket) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + currencyRepresentation.hashCode()
        result = 31 * result + (bookingMarket?.hashCode() ?: 0)
        return result
    }
}

fun BookingMarket.toMarketOption(): MarketOption {
    // A missing market or market code gives an empty id instead of null.
    val code = market?.code.orEmpty()
    val description = currencyDescriptionToShow
    return MarketOption(code, description, this)
}

fun com.quanorex.android.domain.common.entities.market.BookingMarket.toMarketOption(): MarketOption {
    val code = marketCode
    val description = currencyDescriptionToShow

    // A null domain currency or a null discount list stays null in the converted market, and the
    // positional arguments follow the config BookingMarket constructor order.
    val bookingMarketConverted = BookingMarket(
        currency?.run {
            com.quanorex.common.net.entities.Currency(
                code = this.code,
                description = this.description,
                symbol = this.symbol,
                alignment = this.alignment,
                groupingSeparator = this.groupingSeparator,
                decimalSeparator = this.decimalSeparator,
                recommendedDisplay = when (this.recommendedDisplay) {
                    // Only Symbol maps to symbol, and every other display value, including null,
                    // falls back to code.
                    Currency.RecommendedDisplay.Symbol -> com.quanorex.common.net.entities.Currency.RecommendedDisplay.symbol
                    else -> com.quanorex.common.net.entities.Currency.RecommendedDisplay.code
                },
                decimals = this.decimals
            )
        },
        emptyList(),
        discounts?.map { discount ->
            Discount(
                discount.code,
                discount.description,
                discount.cities.map {
                    // A discount city without a coordinate gets null latitude and longitude. Its
                    // third argument is always an empty string.
                    com.quanorex.core.services.loc.responses.entities.config.City(
                        it.code,
                        it.description,
                        "",
                        it.coordinate?.latitude,
                        it.coordinate?.longitude
                    )
                },
                discount.countries,
                "",
                discount.type
            )
        },
        maxSearchTime,
        0,
        Market(code = marketCode, description = marketDescription),
        when (roundingPolicy) {
            RoundingPolicy.HALF_ROUND_DOWN -> com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy.HALF_ROUND_DOWN
            RoundingPolicy.HALF_ROUND_UP -> com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy.HALF_ROUND_UP
            RoundingPolicy.ROUND_DOWN -> com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy.ROUND_DOWN
            // A null rounding policy is treated the same as ROUND_UP.
            RoundingPolicy.ROUND_UP, null -> com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy.ROUND_UP
        },
        null
    )

    // Unlike the config version, the id here is the domain marketCode as it stands.
    return MarketOption(code, description, bookingMarketConverted)
}
