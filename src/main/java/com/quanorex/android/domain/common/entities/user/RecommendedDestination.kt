/*
 * Holds one suggested round trip between two cities, with its dates, price and currency. It can be
 * encoded with kotlinx.serialization and also passed as java.io.Serializable.
 */
package com.quanorex.android.domain.common.entities.user

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedDestination(
    val origin: City,
    val destination: City,
    @Contextual val outboundDate: LocalDate,
    @Contextual val inboundDate: LocalDate,
    val amount: Double,
    val currency: Currency,
    val roundingPolicy: RoundingPolicy?
): java.io.Serializable
