package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel

data class SummaryItemInsuranceDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val offer: String?,
    val provider: String?,
    val addOns: List<AncillariesDTO.AncillaryDTO.AddOnDTO>?,
    val additionalInfo: List<AdditionalInfoDTO>?,
    val contractNumber: String?,
    val productCode: String?
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItemInsurance> {
    /**
     * Only type is non-null here: currency and total pass through unchanged, and addOns holds
     * AncillariesDTO add-on DTOs rather than a type of its own.
     */
    override fun toDomain() = AncillariesSummaryModel.SummaryItemInsurance(
        type = type,
        currency = currency,
        total = total,
        offer = offer.orEmpty(),
        provider = provider.orEmpty(),
        addOns = addOns?.toDomain().orEmpty(),
        additionalInfo = additionalInfo?.toDomain().orEmpty(),
        contractNumber = contractNumber.orEmpty(),
        productCode = productCode.orEmpty()
    )

    data class AdditionalInfoDTO(
        val passengerId: String?,
        val policyHolder: Boolean?,
        val values: List<ValuesDTO>?
    ) : DomainMappeable<AncillariesSummaryModel.SummaryItemInsurance.AdditionalInfo> {
        // An absent policyHolder flag is read as false, so only an explicit true marks the
        // passenger as the holder.
        override fun toDomain() = AncillariesSummaryModel.SummaryItemInsurance.AdditionalInfo(
            passengerId = passengerId.orEmpty(),
            policyHolder = policyHolder ?: false,
            values = values?.toDomain().orEmpty()
        )

        data class ValuesDTO(
            val type: String?,
            val idDoc: String?,
            val birthDate: String?,
            val name: String?,
            val surname: String?
        ) : DomainMappeable<AncillariesSummaryModel.SummaryItemInsurance.AdditionalInfo.Values> {
            override fun toDomain() = AncillariesSummaryModel.SummaryItemInsurance.AdditionalInfo.Values(
                type = type.orEmpty(),
                idDoc = idDoc.orEmpty(),
                birthDate = birthDate.orEmpty(),
                name = name.orEmpty(),
                surname = surname.orEmpty()
            )
        }
    }
}
