/*
 * Maps a special-baggage summary item into the domain model. Its slices reuse the baggage slice
 * DTO nested in SummaryItemBaggageDTO.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemSpecialBaggageDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val slices: List<SummaryItemBaggageDTO.SummaryItemBaggageSliceDTO>?
) :
    SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItemSpecialBaggage> {
    /**
     * The declared type string is not read, so the domain type is always SPECIAL_EQUIPMENT.
     * Currency and total pass through as nullable, and a null slice list becomes an empty list.
     */
    override fun toDomain(): AncillariesSummaryModel.SummaryItemSpecialBaggage =
        AncillariesSummaryModel.SummaryItemSpecialBaggage(
            type = AncillaryType.SPECIAL_EQUIPMENT,
            currency = currency,
            total = total,
            slices = slices?.toDomain() ?: listOf()
        )
}
