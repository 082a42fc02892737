package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.AdviceDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments

data class FareResponseDTO(
    val responseId: String?,
    val offers: List<FareOfferDTO>,
    val passengers: List<PassengerDTO>,
    val contextMetadata: ContextMetadataDTO?,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val advices: List<AdviceDTO>,
    val services: List<Any>,
    val relatedContent: List<RelatedContentPairDTO>?,
    val brandedFares: Any?,
    val warnings: List<WarningDTO>?,
    val flightsOfTheHouse: Boolean?,
    val providerDisplayName: String?,
    val compensationInfo: CompensationInfoDTO?,
) : DomainMappeable<FareResponseModel>, MapDomainWithArguments {

    /**
     * With no argument the on-hold flag defaults to false.
     */
    override fun toDomain(): FareResponseModel = mapDomain()

    /**
     * Casts the untyped argument to Boolean, so any other type throws ClassCastException. Callers
     * must pass the on-hold flag here.
     */
    override fun toDomain(arguments: Any): FareResponseModel =
        toDomain(arguments as Boolean)

    fun toDomain(remoteConfigOnHold2Hours: Boolean): FareResponseModel =
        mapDomain(arguments = remoteConfigOnHold2Hours)

    /**
     * The flag only affects how each offer is mapped. Null responseId, provider name, related
     * content and warnings become empty, a null flightsOfTheHouse becomes false, and missing
     * metadata becomes a blank ContextMetadata. compensationInfo alone can stay null.
     */
    private fun mapDomain(
        arguments: Boolean = false,
    ) = FareResponseModel(
        id = responseId.orEmpty(),
        offers = this.offers.map { offerDTO -> offerDTO.toDomain(arguments) },
        passengers = this.passengers.toDomain(),
        contextMetadata = this.contextMetadata?.toDomain()
            ?: ContextMetadata("", "", emptyList()),
        fareFamilyConditions = this.fareFamilyConditions.toDomain(),
        relatedContent = this.relatedContent?.toDomain().orEmpty(),
        flightsOfTheHouse = this.flightsOfTheHouse ?: false,
        providerDisplayName = this.providerDisplayName.orEmpty(),
        advices = this.advices.toDomain(),
        compensationInfo = this.compensationInfo?.toDomain(),
        warnings = this.warnings?.toDomain().orEmpty()
    )

    /**
     * A missing totalQuantity becomes 0 and missing piece allowances become an empty list.
     * segmentIds pass through unchanged.
     */
    data class CarryOnBaggageAllowanceDTO(
        val totalQuantity: Int?,
        val segmentIds: List<String>,
        val pieceAllowances: List<PieceAllowanceDTO>?,
    ) : DomainMappeable<FareResponseModel.CarryOnBaggageAllowanceModel> {
        override fun toDomain(): FareResponseModel.CarryOnBaggageAllowanceModel =
            FareResponseModel.CarryOnBaggageAllowanceModel(
                totalQuantity = totalQuantity ?: 0,
                segmentIds = segmentIds,
                pieceAllowances = pieceAllowances?.toDomain().orEmpty()
            )
    }

    /**
     * Missing point counts become 0, so absent and zero look the same in the model.
     */
    data class AccrualQuoteDTO(
        val redemptionPoints: Int?,
        val qualificationPoints: Int?,
    ) : DomainMappeable<FareResponseModel.AccrualQuoteModel> {
        override fun toDomain(): FareResponseModel.AccrualQuoteModel =
            FareResponseModel.AccrualQuoteModel(
                redemptionPoints = redemptionPoints ?: 0,
                qualificationPoints = qualificationPoints ?: 0
            )
    }

}
