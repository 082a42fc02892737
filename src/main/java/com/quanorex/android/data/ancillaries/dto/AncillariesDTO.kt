package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class AncillariesDTO(val currencies: List<CurrencyDTO>?, val slices: List<AncillarySliceDTO>?,
        val ancillaries: List<AncillaryItemDTO>?) : DomainMappeable<AncillariesModel> {

    override fun toDomain(): AncillariesModel {
        val currenciesDomain = currencies?.map { it.toDomain() } ?: listOf()
        val slicesDomain = slices?.map { it.toDomain() } ?: listOf()
        val ancillariesDomain = ancillaries?.map { it.toDomain() } ?: listOf()
        return AncillariesModel(currenciesDomain, slicesDomain, ancillariesDomain)
    }

    interface AncillaryItemDTO {
        val type: String?
        val status: AncillaryStatusDTO?

        fun toDomain(): AncillariesModel.AncillaryModel
    }

    /**
     * Minimal item form with only type and status. Whatever the type string holds, it maps to
     * NOT_RECOGNIZED, with a default status model when status is null and null for the third
     * field.
     */
    data class AncillaryGenericDTO(override val type: String?,
                                   override val status: AncillaryStatusDTO?) : AncillaryItemDTO {

        override fun toDomain(): AncillariesModel.AncillaryModel {
            return AncillariesModel.AncillaryModel(
                    AncillaryType.NOT_RECOGNIZED,
                    status?.toDomain() ?: AncillariesModel.AncillaryStatusModel(),
                    null)
        }
    }

    data class AncillaryStatusDTO(val code: String?, val reason: String?)
        : DomainMappeable<AncillariesModel.AncillaryStatusModel> {

        /**
         * A null code or reason becomes an empty string; for example code null with reason "x"
         * gives ("", "x").
         */
        override fun toDomain() = AncillariesModel.AncillaryStatusModel(code.orEmpty(), reason.orEmpty())
    }

    data class AncillarySliceDTO(val id: String?, val segmentIds: List<String>?)
        : DomainMappeable<AncillariesModel.AncillarySliceModel> {

        override fun toDomain(): AncillariesModel.AncillarySliceModel {
            // The slice id becomes the domain name, so a null id gives an empty name. The middle
            // field is always null, and null segmentIds give an empty list.
            val name = id.orEmpty()
            val segments = segmentIds?.map { it } ?: listOf()

            return AncillariesModel.AncillarySliceModel(name, null, segments)
        }
    }
}
