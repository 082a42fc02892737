/*
 * Holds one order's PNR, flight type and order status, with departure and arrival date-times that
 * may not be null.
 */
package com.quanorex.android.domain.entities.home

import java.io.Serializable
import java.time.LocalDateTime

/**
 * Implements java.io.Serializable, and LocalDateTime values are serializable.
 */
data class HomeModulesRequestOrdersDomainModel(
    val pnr: String,
    val orderType: FlightTypeDomainModel,
    val orderStatus: OrderStatusDomainModel,
    val orderDepartureDateTime: LocalDateTime,
    val orderArrivalDateTime: LocalDateTime
) : Serializable
