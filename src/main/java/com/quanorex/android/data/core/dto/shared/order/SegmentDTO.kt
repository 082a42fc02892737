package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.data.core.dto.shared.common.StatusDTO
import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.core.DomainMappeable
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
        val flight: FlightDTO?,
        val status: StatusDTO?,
        val noShow: Boolean?
) : DomainMappeable<Order.Segment> {

    /**
     * Everything is built in one constructor call and nothing is cached, so every call returns a
     * new Segment and calls the nested mappers again.
     */
    override fun toDomain(): Order.Segment {
        // Only the exact, case-sensitive string "OPEN" yields OPEN; null, "open" or any other
        // value yields CONFIRMED. A missing status becomes SegmentStatus("", "") rather than null,
        // so an empty code is how an absent status appears downstream. Comparing the flags with ==
        // true turns null into false.
        return Order.Segment(
                id = id,
                type = if (type == "OPEN") Order.Segment.SegmentType.OPEN else Order.Segment.SegmentType.CONFIRMED,
                departureTime = departureDateTime,
                arrivalTime = arrivalDateTime,
                departure = departure.toDomain(),
                arrival = arrival.toDomain(),
                ckiStatus = ckiStatus?.toDomain(),
                flyNow = flyNow == true,
                flown = flown == true,
                mmbAllowed = mmbAllowed == true,
                cabinModel = cabin.toDomain(),
                duration = duration ?: 0,
                flight = flight?.toDomain(),
                status = Order.Segment.SegmentStatus(
                        status?.code ?: "",
                        status?.description ?: ""
                ),
                noShow = noShow == true
        )
    }

    data class CabinDTO(
            val rbd: String?,
            val code: String?,
            val bookingCode: String?,
            val description: String?,
            val remainingSeats: Int?,
            val fareFamily: String?,
            val bookingClass: String?,
            val cabinDescription: String?
    ) : DomainMappeable<CabinModel> {

        override fun toDomain(): CabinModel {
            // CabinModel has no cabin-code field, so the payload's code and bookingCode are not
            // carried. The domain bookingCode is filled from bookingClass. The description prefers
            // cabinDescription over description. Fields this DTO lacks are always empty or zero.
            return CabinModel(
                    rbd = rbd ?: "",
                    bookingCode = bookingClass ?: "",
                    remainingSeats = remainingSeats ?: 0,
                    fareFamily = fareFamily ?: "",
                    fareBases = "",
                    seatDisplays = Seat("", "", listOf()),
                    bookingClass = "",
                    extendedFareCode = "",
                    ticketDesignator = "",
                    brandCode = "",
                    cabinDescription = cabinDescription ?: description ?: ""
            )
        }
    }
}
