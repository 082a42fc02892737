package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.core.DomainMappeable
import com.squareup.moshi.Json

import java.time.LocalDateTime

data class SliceDTO(
    @Json(name = "sliceId") val id: String,
    val departureDateTime: LocalDateTime?,
    val arrivalDateTime: LocalDateTime?,
    val duration: Int,
    val stopsNumber: Int,
    val type: String?,
    val segments: List<SegmentDTO>,
    val passengerFlags: List<PassengerFlagsDTO>?,
    val price: PriceDTO?,
    val detailedPrices: List<DetailedPriceDTO>?
) : DomainMappeable<Order.Slice> {

    /**
     * The type match is exact, so null, "shuttle" in lower case or any new code all become
     * Regular.
     */
    override fun toDomain() =
        Order.Slice(
            id = id,
            type = when (type) {
                "SHUTTLE" -> Order.SliceType.Shuttle
                "REGULAR" -> Order.SliceType.Regular
                else -> Order.SliceType.Regular
            },
            segments = segments.toDomain(),
            passengerFlags = passengerFlags?.map {
                // A null passengerFlags list becomes an empty list through orEmpty, so the domain
                // slice always has a list.
                Order.PassengerFlags(
                    passengerId = it.passengerId,
                    flags = it.flags.map { orderOptionalInformation ->
                        Order.Flag(
                            // Unknown flag types fall back to UNKONWN
                            type = try {
                                // valueOf needs the exact, case-sensitive constant name, so "seat"
                                // does not match a constant named SEAT; a null type also ends in
                                // the fallback.
                                Order.OrderOptionalInformation.valueOf(orderOptionalInformation.type ?: "")
                            } catch (e: IllegalArgumentException) {
                                Order.OrderOptionalInformation.UNKONWN
                            },
                            enabled = orderOptionalInformation.enabled
                        )
                    }
                )
            }.orEmpty(),
            price = price?.toDomain(),
            detailedPrices = detailedPrices?.toDomain()
        )

    /**
     * Keeping the type as a nullable string lets unknown flag names parse without failing.
     */
    data class FlagDTO(
        val type: String?,
        val enabled: Boolean

    )

    data class PassengerFlagsDTO(
        val passengerId: String,
        val flags: List<FlagDTO>
    )

    data class DetailedPriceDTO(
        val fare: Double?,
        val currency: String?,
        val passengerIds: List<String>,
        val commission: Double?
    ) : DomainMappeable<com.quanorex.android.domain.common.entities.order.Order.DetailedPriceModel> {
        // A missing fare or commission becomes 0.0 and a missing currency becomes empty, so the
        // domain model holds no nulls.
        override fun toDomain() = Order.DetailedPriceModel(
            fare = fare ?: 0.0,
            currency = currency ?: "",
            passengerIds = passengerIds,
            commission = commission ?: 0.0,
        )

    }
}
