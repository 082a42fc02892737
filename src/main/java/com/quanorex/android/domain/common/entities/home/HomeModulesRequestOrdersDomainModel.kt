/*
 * Holds one order's PNR, type, status and nullable departure and arrival times, and supports both
 * kotlinx.serialization and Java serialization.
 */
package com.quanorex.android.domain.common.entities.home

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * LocalDateTime has no built-in kotlinx serializer, so encoding or decoding the Contextual fields
 * needs one registered in the SerializersModule in use.
 */
@Serializable
data class HomeModulesRequestOrdersDomainModel(
    val pnr: String,
    val orderType: FlightTypeDomainModel,
    val orderStatus: OrderStatusDomainModel,
    @Contextual
    val orderDepartureDateTime: LocalDateTime?,
    @Contextual
    val orderArrivalDateTime: LocalDateTime?,
) : java.io.Serializable
