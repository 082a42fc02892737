/*
 * Converts the waiting-list upgrade payload into its domain model.
 */
package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType

data class AncillaryUpgradingDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?
): AncillariesDTO.AncillaryItemDTO {
    /**
     * The incoming type string is ignored, and the result is always UPGRADING. Currency passes
     * through unchanged and may stay null.
     */
    override fun toDomain() =
        AncillariesModel.AncillaryModel.UpgradingWaitingListModel(
            type = AncillaryType.UPGRADING,
            status = status.toDomain(),
            currency = currency
        )
}
