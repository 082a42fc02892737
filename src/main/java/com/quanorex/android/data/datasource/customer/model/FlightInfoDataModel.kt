/*
 * Mirrors FlightInfoDTO field for field, but with data-layer model types, no date format
 * annotations, and no Serializable.
 */
package com.quanorex.android.data.datasource.customer.model

import java.time.LocalDateTime

data class FlightInfoDataModel(
    val bookingReferences: List<BookingReferenceDataModel>,
    val flightDate: LocalDateTime?,
    val hoursUntilNextFlight: Long,
    val orderStatus: OrderStatusDataModel,
    val type: FlightTypeDataModel,
    val segments: List<SegmentDataModel>,
    val timeLimitsOnHold: LocalDateTime?
)
