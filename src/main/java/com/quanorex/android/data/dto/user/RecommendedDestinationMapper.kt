/*
 * Turns recommended destination DTOs into domain objects by matching cities by code and a market
 * by currency. A single failed lookup throws a Parse exception, and no list is returned at all.
 */
package com.quanorex.android.data.dto.user

import com.quanorex.android.data.datasource.error.RemoteDataSourceException
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.user_data.dto.RecommendedDestinationsDTO

fun RecommendedDestinationsDTO.toDomain(
    originCities: List<City>,
    destinationCities: List<City>,
    markets: List<BookingMarket>
): List<RecommendedDestination> = destinations.map { destDto ->
    val origin = originCities.find { it.code == destDto.origin }
        ?: throw RemoteDataSourceException.Parse("")

    // Cities are found by their code, and the first match is used.
    val destination = destinationCities.find { it.code == destDto.destination }
        ?: throw RemoteDataSourceException.Parse("")

    // Markets with a null currency can never match.
    val market = markets.find { it.currency?.code == destDto.currency }
        ?: throw RemoteDataSourceException.Parse("")

    // Cannot fail once the market has matched, because the match itself needed a non-null
    // currency.
    val currency = market.currency
        ?: throw RemoteDataSourceException.Parse("")

    RecommendedDestination(
        origin = origin,
        destination = destination,
        outboundDate = destDto.outboundDate,
        inboundDate = destDto.inboundDate,
        amount = destDto.amount,
        currency = currency,
        roundingPolicy = market.roundingPolicy
    )
}
