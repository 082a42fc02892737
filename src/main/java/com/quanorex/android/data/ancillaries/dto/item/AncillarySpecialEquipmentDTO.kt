package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType

internal data class AncillarySpecialEquipmentDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?,
    val priceFrom: Double?,
    val slices: List<AncillaryBaggageDTO.AncillaryBaggageSliceDTO>
) : AncillariesDTO.AncillaryItemDTO {

    /**
     * The incoming type string is not read, and the model is always tagged SPECIAL_EQUIPMENT. A
     * missing priceFrom becomes 0.0 rather than null.
     */
    override fun toDomain(): AncillariesModel.AncillaryModel.SpecialEquipmentModel =
        AncillariesModel.AncillaryModel.SpecialEquipmentModel(
            type = AncillaryType.SPECIAL_EQUIPMENT,
            status = status.toDomain(),
            currency = currency,
            slices = slices.map { it.toDomain() },
            priceFrom = priceFrom ?: 0.0
        )

}
