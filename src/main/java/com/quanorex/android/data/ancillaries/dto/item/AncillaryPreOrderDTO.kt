/*
 * Converts a pre-order ancillary into its domain model, passing the external URL through
 * unchanged.
 */
package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType

data class AncillaryPreOrderDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val externalUrl: String?,
) : AncillariesDTO.AncillaryItemDTO {

    /**
     * The type is fixed to PREORDER, and the model's third argument is always null.
     */
    override fun toDomain(): AncillariesModel.AncillaryModel.PreOrderModel {
        return AncillariesModel.AncillaryModel.PreOrderModel(
            AncillaryType.PREORDER,
            status.toDomain(),
            null,
            externalUrl
        )
    }
}
