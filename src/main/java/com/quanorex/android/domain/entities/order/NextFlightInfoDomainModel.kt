/*
 * Summarises one order with its slice type and status; departure and arrival are nullable local
 * times, while the nullable on-hold limit also carries an offset.
 */
package com.quanorex.android.domain.entities.order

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
