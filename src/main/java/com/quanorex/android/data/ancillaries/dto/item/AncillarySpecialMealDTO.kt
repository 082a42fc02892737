package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

internal data class AncillarySpecialMealDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?,
    val segments: List<SpecialMealsSegmentDTO>,
    val specialMeals: List<SpecialMealsMenuAncillaryTypeDTO>?
) : AncillariesDTO.AncillaryItemDTO {

    /**
     * The type string is ignored here too, and the model is tagged SPECIAL_MEALS. A null top-level
     * specialMeals list yields an empty list.
     */
    override fun toDomain(): AncillariesModel.AncillaryModel.MenuOnBoardModel =
        AncillariesModel.AncillaryModel.MenuOnBoardModel(
            type = AncillaryType.SPECIAL_MEALS,
            status = status.toDomain(),
            currency = currency,
            segments = segments.map { it.toDomain() },
            specialMeals = specialMeals?.map { it.toDomain() } ?: emptyList()
        )


    data class SpecialMealsMenuAncillaryTypeDTO(
        val code: String?,
        val name: String?,
        val description: String?
    ): DomainMappeable<AncillariesModel.SpecialMealsMenuAncillaryTypeModel> {
        // A null code, name or description becomes an empty string, so a menu entry with every
        // field missing maps to three empty strings.
        override fun toDomain() = AncillariesModel.SpecialMealsMenuAncillaryTypeModel(
            code = code ?: "",
            name = name ?: "",
            description = description ?: ""
        )
    }

    data class SpecialMealsSegmentDTO(
        val status: AncillariesDTO.AncillaryStatusDTO,
        val id: String,
        val passengers: List<String>?,
        val specialMeals: List<SpecialMealsMenuAncillaryTypeDTO>?,
        val segmentPassengers: List<SpecialMealsSegmentPassengerDTO>?
    ): DomainMappeable<AncillariesModel.SpecialMealsSegmentModel> {
        /**
         * Status and id are copied as given. Each null list becomes empty, so a segment sent with
         * only status and id maps to a model with three empty lists.
         */
        override fun toDomain() = AncillariesModel.SpecialMealsSegmentModel(
            status = status.toDomain(),
            id = id,
            passengers = passengers ?: emptyList(),
            specialMeals = specialMeals?.toDomain() ?: emptyList(),
            segmentPassengers = segmentPassengers?.map { it.toDomain() } ?: emptyList()
        )
    }

    data class SpecialMealsSegmentPassengerDTO(
        val passengerId: String,
        val priceFrom: Double?
    ): DomainMappeable<AncillariesModel.SpecialMealsSegmentModel.SpecialMealsSegmentPassengerModel> {
        /**
         * A missing priceFrom becomes 0.0, so in the domain model it looks the same as a real zero
         * price.
         */
        override fun toDomain() = AncillariesModel.SpecialMealsSegmentModel.SpecialMealsSegmentPassengerModel(
            passengerId = passengerId,
            priceFrom = priceFrom ?: 0.0
        )
    }
}
