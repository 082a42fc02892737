/*
 * Converts one passenger's price entry from the ancillaries summary into its domain form.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.core.DomainMappeable

data class PassengerPriceDTO(
    val amount: Double?,
    val id: String?,
) : DomainMappeable<AncillariesSummaryModel.PassengerPrice> {

    /**
     * A missing amount becomes 0.0 and a missing id becomes an empty string, so the domain price
     * never holds nulls; for example amount null with id "P1" maps to amount 0.0 and id "P1".
     */
    override fun toDomain(): AncillariesSummaryModel.PassengerPrice =
        (amount ?: 0.0).let { amount ->
            id.orEmpty().let { id ->
                AncillariesSummaryModel.PassengerPrice(
                    amount = amount,
                    id = id,
                )
            }
        }
}
