/*
 * Holds a customer's flight information as received from the API: bookings, order status, flight
 * type, segments and two nullable dates.
 */
package com.quanorex.android.data.datasource.customer.model

import com.quanorex.android.common.common.helpers.OffsetDateTimeFormat
import com.quanorex.android.common.common.helpers.ShortTimeDateFormat
import java.io.Serializable
import java.time.LocalDateTime

/**
 * The class is Serializable, so every nested model type it holds must also be serializable for
 * serialization to succeed.
 */
data class FlightInfoDTO(
    val bookingReferences: List<BookingReferenceApiModel>,
    @ShortTimeDateFormat val flightDate: LocalDateTime?,
    val hoursUntilNextFlight: Long,
    val orderStatus: OrderStatusApiModel,
    val type: FlightTypeApiModel,
    val segments: List<SegmentApiModel>,
    @OffsetDateTimeFormat val timeLimitsOnHold: LocalDateTime?
) : Serializable
