package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.dto.shared.AdviceDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.dto.shared.FareFamilyConditionDTO
import com.quanorex.android.data.dto.shared.RelatedContentPairDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel

data class FareResponseDTO(
    val responseId: String?,
    val offers: List<FareOfferDTO>,
    val passengers: List<PassengerDTO>,
    val contextMetadata: ContextMetadataDTO?,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val advices: List<AdviceDTO>,
    val services: List<Any?>,
    val relatedContent: List<RelatedContentPairDTO>,
    val brandedFares: Any?,
    val warnings: Any?,
    val flightsOfTheHouse: Boolean?,
    val providerDisplayName: String?
) : DomainMappeable<FareResponseModel> {

    /**
     * services, brandedFares and warnings are never passed to the model. Null responseId and
     * providerDisplayName become "", and a null flightsOfTheHouse becomes false, so the model
     * holds no nulls for these fields.
     */
    override fun toDomain(): FareResponseModel {
        return FareResponseModel(
            responseId = responseId ?: "",
            offers = offers.toDomain(),
            passengers = passengers.toDomain(),
            // Missing metadata falls back to an empty placeholder
            contextMetadata = contextMetadata?.toDomain()
                ?: ContextMetadata("", "", listOf()),
            fareFamilyConditions = fareFamilyConditions.toDomain(),
            relatedContent = relatedContent.toDomain(),
            flightsOfTheHouse = flightsOfTheHouse ?: false,
            providerDisplayName = providerDisplayName ?: "",
            advices = advices.toDomain()
        )
    }

    data class AccrualQuoteDTO(
        val redemptionPoints: Int?,
        val qualificationPoints: Int?
    ) : DomainMappeable<FareResponseModel.AccrualQuoteModel> {

        /**
         * Missing point values map to 0, so absent and zero points look the same in the model.
         */
        override fun toDomain() = FareResponseModel
            .AccrualQuoteModel(
                redemptionPoints ?: 0,
                qualificationPoints ?: 0
            )
    }

    data class CarryOnBaggageAllowanceDTO(
        val totalQuantity: Int?,
        val segmentIds: List<String>,
        val pieceAllowances: List<PieceAllowanceDTO>?
    ) : DomainMappeable<FareResponseModel.CarryOnBaggageAllowanceModel> {

        override fun toDomain(): FareResponseModel.CarryOnBaggageAllowanceModel {
            // A null totalQuantity becomes 0 and null pieceAllowances an empty list, so the model
            // cannot tell a missing allowance from an empty one. segmentIds passes through
            // unchanged.
            return FareResponseModel.CarryOnBaggageAllowanceModel(
                totalQuantity ?: 0, segmentIds,
                pieceAllowances?.toDomain() ?: listOf()
            )
        }
    }

}
