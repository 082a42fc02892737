/*
 * Groups the booking references, segments, order status and flight type of a trip. flightDate and
 * timeLimitsOnHold may be null, but hoursUntilNextFlight is always a Long.
 */
package com.quanorex.android.domain.entities.home

import java.time.LocalDateTime

data class FlightInfoDomainModel(
    val bookingReferences: List<BookingReferenceDomainModel>,
    val flightDate: LocalDateTime?,
    val hoursUntilNextFlight: Long,
    val orderStatus: OrderStatusDomainModel,
    val type: FlightTypeDomainModel,
    val segments: List<SegmentDomainModel>,
    val timeLimitsOnHold: LocalDateTime?
)
