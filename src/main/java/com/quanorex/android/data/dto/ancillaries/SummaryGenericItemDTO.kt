/*
 * Maps a generic summary item, one kind of SummaryItemDTO, into its domain form.
 */
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel

data class SummaryGenericItemDTO(
    override val type: String,
    val total: Double?,
    val currency: String?
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryGenericItem> {
    /**
     * Arguments are passed by position, type, total and currency. Total and currency stay
     * nullable, and only type is non-null in this DTO.
     */
    override fun toDomain(): AncillariesSummaryModel.SummaryGenericItem {
        return AncillariesSummaryModel.SummaryGenericItem(
            this.type,
            this.total,
            this.currency
        )
    }
}
