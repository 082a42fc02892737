/*
 * Maps an eSIM ancillary item DTO, with its nested eSIM details, into the domain eSIM model,
 * filling in defaults wherever the nullable input fields are missing.
 */
package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.EsimModel.EsimTier
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType

internal data class AncillaryEsimDTO(
	override val type: String?,
	override val status: AncillariesDTO.AncillaryStatusDTO?,
	val currency: String?,
	val esim: EsimDTO?,
) : AncillariesDTO.AncillaryItemDTO {
	override fun toDomain(): AncillariesModel.AncillaryModel.EsimModel {
		// A null status becomes a default status model and null codes an empty list; tier 2
		// becomes "2" and matches the EsimTier whose value is "2", while no match or a null tier
		// gives UNKNOWN.
		return AncillariesModel.AncillaryModel.EsimModel(
			type = AncillaryType.ESIM,
			status = status?.toDomain() ?: AncillariesModel.AncillaryStatusModel(),
			currency = currency,
			tier = EsimTier.entries.firstOrNull { it.value == esim?.tier?.toString() }
				?: EsimTier.UNKNOWN,
			description = esim?.description,
			link = esim?.link,
			codes = esim?.codes ?: emptyList(),
		)
	}

	internal data class EsimDTO(
		val tier: Int?,
		val description: String?,
		val link: String?,
		val codes: List<String>?,
	)
}
