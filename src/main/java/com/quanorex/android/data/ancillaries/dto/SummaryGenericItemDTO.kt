/*
 * Maps a summary item of an unrecognised kind into a generic domain item.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryGenericItemDTO(
    override val type: String?,
    val total: Double?,
    val currency: String?,
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryGenericItem> {

    /**
     * The incoming type string is not read here: the result is always tagged NOT_RECOGNIZED, and
     * total and currency stay nullable.
     */
    override fun toDomain() = AncillariesSummaryModel.SummaryGenericItem(
        type = AncillaryType.NOT_RECOGNIZED,
        total = total,
        currency = currency,
    )
}
