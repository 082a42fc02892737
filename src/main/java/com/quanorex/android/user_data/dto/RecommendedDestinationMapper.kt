/*
 * Maps each RecommendedDestinationsDTO entry to a RecommendedDestination by matching its origin
 * and destination codes against the given city lists and its currency code against the markets.
 * Any code with no match, or a matching market whose currency is null, throws
 * RemoteDataSourceException.Parse, so one unresolved entry fails the whole list.
 */
package com.quanorex.android.user_data.dto

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.user.RecommendedDestination

/**
 * When several markets share the currency code, the first one in list order supplies both the
 * currency and the roundingPolicy.
 */
fun RecommendedDestinationsDTO.toDomain(
    originCities: List<City>,
    destinationCities: List<City>,
    markets: List<BookingMarket>
): List<RecommendedDestination> =
    destinations.map { dto ->
        RecommendedDestination(
            origin = originCities.firstOrNull { it.code == dto.origin }
                ?: throw RemoteDataSourceException.Parse(null),
            destination = destinationCities.firstOrNull { it.code == dto.destination }
                ?: throw RemoteDataSourceException.Parse(null),
            outboundDate = dto.outboundDate,
            inboundDate = dto.inboundDate,
            amount = dto.amount,
            currency = (markets.firstOrNull { it.currency?.code == dto.currency }
                ?: throw RemoteDataSourceException.Parse(null))
                .currency
                ?: throw RemoteDataSourceException.Parse(null),
            roundingPolicy = markets.first { it.currency?.code == dto.currency }
                .roundingPolicy
        )
    }
