/*
 * Immutable order summary whose departure, arrival and on-hold limit may be null; only the on-hold
 * limit carries a zone offset.
 */
package com.quanorex.android.domain.common.entities.order

import java.time.LocalDateTime
import java.time.OffsetDateTime

data class NextFlightInfoDomainModel(
    val orderId: String,
    val locator: String,
    val surname: String,
    val type: Order.SliceType,
    val status: Order.Status,
    val departureTime: LocalDateTime?,
    val arrivalTime: LocalDateTime?,
    val onHoldTimeLimit: OffsetDateTime?
)
