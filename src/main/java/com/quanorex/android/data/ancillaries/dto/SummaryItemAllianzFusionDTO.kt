/*
 * Maps an insurance summary item, with its per-passenger prices, into the domain model.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemAllianzFusionDTO(
    override val type: String?,
    val currency: String?,
    val total: Double?,
    val externalCode: String?,
    val productName: String?,
    val individualPrices: List<PassengerPriceDTO>?,
    val contractNumber:String?,
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItemAllianzFusion> {

    override fun toDomain() = AncillariesSummaryModel.SummaryItemAllianzFusion(
        type = AncillaryType.ALLIANZ_FUSION,
        currency = currency,
        total = total,
        externalCode = externalCode,
        productName = productName,
        individualPrices = individualPrices?.toDomain().orEmpty(),
        contractNumber = contractNumber
    )
}
