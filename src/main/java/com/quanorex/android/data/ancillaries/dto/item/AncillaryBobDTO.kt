package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType

internal data class AncillaryBobDTO(
	override val type: String,
	override val status: AncillariesDTO.AncillaryStatusDTO,
	val currency: String?,
	val externalUrl: String?
) : AncillariesDTO.AncillaryItemDTO {
	/**
	 * Sets the domain type to BOB whatever the incoming type string holds; unlike the eSIM item,
	 * status here is non-null and needs no default.
	 */
	override fun toDomain(): AncillariesModel.AncillaryModel.BobModel =
		AncillariesModel.AncillaryModel.BobModel(
			type = AncillaryType.BOB,
			status = status.toDomain(),
			currency = currency,
			externalUrl = externalUrl,
		)
}
