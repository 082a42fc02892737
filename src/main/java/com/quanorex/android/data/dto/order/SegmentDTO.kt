package com.quanorex.android.data.dto.order

import com.quanorex.android.data.core.dto.shared.common.CabinDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.CabinModel
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.domain.entities.order.Order
import java.time.LocalDateTime

data class SegmentDTO(
    val id: String,
    val type: String?,
    val departure: AirportDTO,
    val arrival: AirportDTO,
    val departureDateTime: LocalDateTime?,
    val arrivalDateTime: LocalDateTime?,
    val ckiStatus: CheckinStatusDTO?,
    val flyNow: Boolean?,
    val flown: Boolean?,
    val mmbAllowed: Boolean?,
    val cabin: CabinDTO,
    val duration: Int?,
    val flight: FlightDTO?
) : DomainMappeable<Order.Segment> {

    /**
     * Only the exact string "OPEN" gives an OPEN segment; null, lowercase "open" or any other
     * value falls back to CONFIRMED. Missing flyNow, flown and mmbAllowed read as false, and a
     * missing duration reads as 0.
     */
    override fun toDomain(): Order.Segment = Order.Segment(
        id,
        if (type == "OPEN") Order.Segment.SegmentType.OPEN else Order.Segment.SegmentType.CONFIRMED,
        departureDateTime,
        arrivalDateTime,
        departure.toDomain(),
        arrival.toDomain(),
        ckiStatus?.toDomain(),
        flyNow ?: false,
        flown ?: false,
        mmbAllowed ?: false,
        cabin.toOrderCabin(),
        duration ?: 0,
        flight?.toDomain()
    )
}

// CabinDTO maps to the common CabinModel; the order model keeps its own, built here from the same fields.
private fun CabinDTO.toOrderCabin() = toDomain().run {
    // Seat is rebuilt from the row, column and features of seatDisplays, so the result holds a new
    // Seat rather than the one from the common model.
    CabinModel(
        rbd, bookingCode, bookingClass, remainingSeats, fareFamily, fareBases,
        Seat(seatDisplays.row, seatDisplays.column, seatDisplays.features),
        extendedFareCode, ticketDesignator, brandCode, cabinDescription
    )
}
