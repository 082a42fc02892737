package com.quanorex.android.data.dto.order

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.order.Order
import com.squareup.moshi.Json

import java.time.LocalDateTime

data class SliceDTO(
    @Json(name = "sliceId")
    val id: String,
    val departureDateTime: LocalDateTime?,
    val arrivalDateTime: LocalDateTime?,
    val duration: Int,
    val stopsNumber: Int,
    val type: String?,
    val segments: List<SegmentDTO>,
    val passengerFlags: List<PassengerFlagsDTO>?
) : DomainMappeable<Order.Slice> {

    /**
     * The dates, duration and stops count are not passed into the domain slice.
     */
    override fun toDomain(): Order.Slice {
        // Any type except SHUTTLE, including null, yields Regular; for example, "CHARTER" becomes
        // Order.SliceType.Regular.
        return Order.Slice(id,
            when (type) {
                "SHUTTLE" -> Order.SliceType.Shuttle
                "REGULAR" -> Order.SliceType.Regular
                else -> Order.SliceType.Regular
            },
            segments.toDomain(),
            passengerFlags?.map {
                // A null passengerFlags list becomes an empty list, so the domain slice never
                // holds null.
                Order.PassengerFlags(
                    passengerId = it.passengerId,
                    flags = it.flags.map {
                        Order.Flag(
                            // Unrecognised flag types fall back to UNKONWN
                            type = try {
                                // A null type is still passed to valueOf as an empty name, so it
                                // ends in the catch below.
                                Order.OrderOptionalInformation.valueOf(
                                    it.type ?: ""
                                )
                            } catch (e: IllegalArgumentException) {
                                Order.OrderOptionalInformation.UNKONWN
                            },
                            enabled = it.enabled
                        )
                    },
                )
            } ?: listOf())
    }

    data class PassengerFlagsDTO(
        val passengerId: String,
        val flags: List<FlagDTO>
    )

    /**
     * enabled is copied unchanged into Order.Flag.
     */
    data class FlagDTO(
        val type: String?,
        val enabled: Boolean
    )
}
