/*
 * Carries a flight's booking references, segments, order status, type and two optional dates. It
 * works with kotlinx.serialization, where both LocalDateTime fields need a registered contextual
 * serializer, and with java.io.Serializable.
 */
package com.quanorex.android.domain.common.entities.home

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class FlightInfoDomainModel(
    val bookingReferences: List<BookingReferenceDomainModel>,
    @Contextual val flightDate: LocalDateTime?,
    val hoursUntilNextFlight: Long,
    val orderStatus: OrderStatusDomainModel,
    val type: FlightTypeDomainModel,
    val segments: List<SegmentDomainModel>,
    @Contextual val timeLimitsOnHold: LocalDateTime?
) : java.io.Serializable {
    /**
     * Treats ON_HOLD and ON_HOLD_CONFIRMABLE alike. Every other order status yields false.
     */
    val isOnHold: Boolean
        get() {
            return orderStatus == OrderStatusDomainModel.ON_HOLD || orderStatus == OrderStatusDomainModel.ON_HOLD_CONFIRMABLE
        }
}
