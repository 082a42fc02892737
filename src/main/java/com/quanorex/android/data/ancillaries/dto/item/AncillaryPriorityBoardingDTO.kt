package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class AncillaryPriorityBoardingDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?,
    val priceFrom: Double?,
    val segments: List<AncillaryPriorityBoardingSegmentDTO>
) : AncillariesDTO.AncillaryItemDTO {

    /**
     * The domain type is fixed to PRIORITY_BOARDING and is not read from the incoming type string.
     * Currency and priceFrom pass through unchanged and stay nullable.
     */
    override fun toDomain() = AncillariesModel.AncillaryModel.PriorityBoardingModel(
        type = AncillaryType.PRIORITY_BOARDING,
        status = status.toDomain(),
        currency = currency,
        priceFrom = priceFrom,
        segments = segments.map { it.toDomain() }
    )

    data class AncillaryPriorityBoardingSegmentDTO(
        val id: String,
        val passengers: List<AncillaryPriorityBoardingPassengerDTO>,
        val status: AncillariesDTO.AncillaryStatusDTO
    ) : DomainMappeable<AncillariesModel.PriorityBoardingSegmentModel> {

        override fun toDomain(): AncillariesModel.PriorityBoardingSegmentModel {
            return AncillariesModel.PriorityBoardingSegmentModel(
                id = id,
                status = status.toDomain(),
                passengers = passengers.map { it.toDomain() }
            )
        }
    }

    data class AncillaryPriorityBoardingPassengerDTO(
        val id: String,
        val amount: Double?,
        val status: AncillariesDTO.AncillaryStatusDTO
    ) : DomainMappeable<AncillariesModel.PriorityBoardingSegmentModel.PriorityBoardingPassengerModel> {

        /**
         * A missing amount becomes 0.0, so the domain passenger always holds a number. For
         * example, a null amount yields 0.0, while 12.5 stays 12.5.
         */
        override fun toDomain(): AncillariesModel.PriorityBoardingSegmentModel.PriorityBoardingPassengerModel {
            return AncillariesModel.PriorityBoardingSegmentModel.PriorityBoardingPassengerModel(
                id = id,
                amount = amount ?: 0.0,
                status = status.toDomain()
            )
        }
    }
}
