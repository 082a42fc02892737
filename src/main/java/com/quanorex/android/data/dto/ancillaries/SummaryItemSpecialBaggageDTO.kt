/*
 * Converts a special-baggage summary item to its domain model, using the slice DTO type declared
 * inside SummaryItemBaggageDTO for its slices.
 */
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel

data class SummaryItemSpecialBaggageDTO(
    override val type: String,

    val currency: String?,

    val total: Double?,

    val slices: List<SummaryItemBaggageDTO.SummaryItemBaggageSliceDTO>?
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItemSpecialBaggage> {
    /**
     * Currency and total stay nullable here, while a null slice list becomes an empty list.
     */
    override fun toDomain(): AncillariesSummaryModel.SummaryItemSpecialBaggage =
        AncillariesSummaryModel.SummaryItemSpecialBaggage(
            type = type,
            currency = currency,
            total = total,
            slices = slices?.toDomain() ?: emptyList()
        )
}
