package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Class that represents the conditions of a fare family
 */
data class FareFamilyConditionDTO(
    val cabinType: String = "",
    val cabinDescription: String? = null,
    val commercialCode: String = "",
    val commercialName: String = "",
    val commercialNameES: String = "",
    val priority: Int = 0,
    val conditions: List<ConditionResponseDTO>? = null,
    val observations: List<ObservationDTO>?,
    val conditionsPriority: List<String>?,
) : DomainMappeable<FareFamilyConditionModel> {

    data class ConditionResponseDTO(
        val code: String = "",
        val name: String = "",
        val text: String = "",
        val extendedInfo: ExtendedInfoResponseDTO?,
        val units: Int? = null,
    ) : DomainMappeable<FareFamilyConditionModel.ConditionResponseModel> {
        override fun toDomain(): FareFamilyConditionModel.ConditionResponseModel {
            // The raw code is compared with each enum entry's value, and a code that matches no
            // entry becomes UNKNOWN rather than causing an error.
            val conditionModel = FareFamilyConditionModel.Condition.entries
                .find { it.value == code } ?: FareFamilyConditionModel.Condition.UNKNOWN
            // When extended info is absent, the placeholder has empty texts and a false status,
            // the same result ExtendedInfoResponseDTO gives when all its fields are null.
            val extendedInfoModel = extendedInfo?.toDomain() ?: FareFamilyConditionModel.ExtendedInfoResponseModel("", "", "", false)
            return FareFamilyConditionModel.ConditionResponseModel(
                code = conditionModel,
                name = name,
                text = text,
                extendedInfo = extendedInfoModel,
                units = units ?: 0
            )
        }
    }

    data class ExtendedInfoResponseDTO(
        val title: String?,
        val message: String?,
        val code: String?,
        val conditionStatus: Boolean?,
    ) : DomainMappeable<FareFamilyConditionModel.ExtendedInfoResponseModel> {
        /**
         * Each null field collapses independently. For example, a payload with only a title keeps
         * that title and gets an empty message, an empty code and a false status.
         */
        override fun toDomain(): FareFamilyConditionModel.ExtendedInfoResponseModel {
            return FareFamilyConditionModel.ExtendedInfoResponseModel(
                title = title.orEmpty(),
                message = message.orEmpty(),
                code = code.orEmpty(),
                conditionStatus = conditionStatus ?: false
            )
        }
    }

    /**
     * Each null list becomes an empty list, and conditionsPriority keeps its order.
     */
    override fun toDomain(): FareFamilyConditionModel {
        return FareFamilyConditionModel(
            cabinType = cabinType,
            cabinDescription = cabinDescription.orEmpty(),
            commercialCode = commercialCode,
            commercialName = commercialName,
            commercialNameES = commercialNameES,
            priority = priority,
            conditions = conditions?.map { it.toDomain() } ?: emptyList(),
            observations = observations?.map { it.toDomain() } ?: emptyList(),
            conditionsPriority = conditionsPriority?.map { it } ?: emptyList()
        )
    }
}
