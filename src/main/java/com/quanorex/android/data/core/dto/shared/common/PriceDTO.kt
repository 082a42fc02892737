package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.DomainSerializable

data class PriceDTO(
    val fare: Double? = null,
    val tax: Double? = null,
    val total: Double? = null,
    val currency: String? = null,
    val ticketingFee: Double? = null
) : DomainMappeable<Price> {

    /**
     * Nulls are not kept: a DTO with total = null maps to 0.0, and fromDomain then gives back 0.0,
     * so a round trip turns a missing amount into zero and a missing currency into "".
     */
    override fun toDomain() =
        Price(
            total = total ?: 0.0,
            currencyString = currency ?: "",
            fare = fare ?: 0.0,
            tax = tax ?: 0.0,
            ticketingFee = ticketingFee ?: 0.0
        )




    companion object : DomainSerializable<Price, PriceDTO> {
        // Arguments are positional, so they must follow the constructor order fare, tax, total,
        // currency, ticketingFee.
        override fun fromDomain(entity: Price) =
            PriceDTO(
                entity.fare,
                entity.tax,
                entity.total,
                entity.currencyString,
                entity.ticketingFee
            )

        // Same mapping for the older model tree's Price (com.quanorex.android.domain.entities.common),
        // which has the same five fields.
        fun fromDomain(entity: com.quanorex.android.domain.entities.common.Price) =
            PriceDTO(
                entity.fare,
                entity.tax,
                entity.total,
                entity.currencyString,
                entity.ticketingFee
            )
    }
}
