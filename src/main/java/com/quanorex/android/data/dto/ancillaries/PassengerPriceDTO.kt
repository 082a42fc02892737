/*
 * Turns a nullable passenger price from a response into a domain price.
 */
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel

data class PassengerPriceDTO(
    val amount: Double?,
    val id: String?
) :
    DomainMappeable<AncillariesSummaryModel.PassengerPrice> {
    /**
     * A missing amount becomes 0.0 and a missing id becomes an empty string, so the domain price
     * holds no nulls.
     */
    override fun toDomain(): AncillariesSummaryModel.PassengerPrice {
        return AncillariesSummaryModel.PassengerPrice(
            amount = this.amount ?: 0.0,
            id = this.id.orEmpty()
        )
    }
}
