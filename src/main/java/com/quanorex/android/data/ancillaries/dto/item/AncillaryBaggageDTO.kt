package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Only status is non-null here, and it is mapped without a fallback, so a missing status cannot be
 * defaulted by this class.
 */
data class AncillaryBaggageDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?,
    val priceFrom: Double?,
    val slices: List<AncillaryBaggageSliceDTO>?
) : AncillariesDTO.AncillaryItemDTO {

    data class AncillaryBaggageSliceDTO(
        val id: String?,
        val passengers: List<AncillarySlicePassengerDTO>?,
        val segmentIds: List<String>?
    ) : DomainMappeable<AncillariesModel.AncillarySliceModel> {
        /**
         * A null id becomes an empty string. Passengers stay null when absent, unlike pieces in
         * the passenger mapping, which default to an empty list. Segment ids pass through
         * unchanged.
         */
        override fun toDomain() = AncillariesModel.AncillarySliceModel(
            id = id.orEmpty(),
            passengers = passengers?.toDomain(),
            segmentIds = segmentIds
        )
    }

    data class AncillarySlicePassengerDTO(
        val id: String?,
        val maxAdditionalPieces: Int?,
        val pieces: List<AncillaryBaggagePieceDTO>?
    ) : DomainMappeable<AncillariesModel.AncillarySlicePassengerModel> {
        /**
         * maxAdditionalPieces keeps its null, so "no limit given" stays distinct from zero, while
         * a missing pieces list maps to an empty list.
         */
        override fun toDomain() = AncillariesModel.AncillarySlicePassengerModel(
            id = id.orEmpty(),
            maxAdditionalPieces = maxAdditionalPieces,
            pieces = pieces?.toDomain() ?: emptyList()
        )
    }

    data class AncillaryBaggagePieceDTO(
        val description: String?,
        val extraPieces: BaggageAncillaryExtraPieceInfoDTO?,
        val franchisePieces: Int?,
        val purchasedPieces: Int?,
        val maxAdditionalSubtypePieces: Int?,
        val availablePriceRanges: List<BaggageAncillaryPriceRangeDTO>?,
        val subtype: String?,
        val status: AncillariesDTO.AncillaryStatusDTO,
        val reasonForInsurance: ReasonForInsuranceDTO?
    ) : DomainMappeable<AncillariesModel.AncillaryBaggagePieceModel> {

        data class ReasonForInsuranceDTO(
            val code: String?,
            val subcode: String?
        ) : DomainMappeable<AncillariesModel.ReasonForInsuranceModel> {
            /**
             * The arguments are positional: code first, then subcode, and each null becomes an
             * empty string.
             */
            override fun toDomain() = AncillariesModel.ReasonForInsuranceModel(
                code ?: "",
                subcode ?: ""
            )
        }

        data class BaggageAncillaryPriceRangeDTO(
            val airportAmount: Double?,
            val amount: Double?,
            val from: Int?,
            val to: Int?
        ) : DomainMappeable<AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryPriceRangeModel> {
            /**
             * Each missing value becomes zero, so a range with both bounds absent maps to from = 0
             * and to = 0.
             */
            override fun toDomain() = AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryPriceRangeModel(
                airportAmount = airportAmount ?: 0.0,
                amount = amount ?: 0.0,
                from = from ?: 0,
                to  = to ?: 0
            )
        }

        data class BaggageAncillaryExtraPieceInfoDTO(
            val units: Int?,
            val reason: List<String>?
        ) : DomainMappeable<AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryExtraPieceInfoModel> {
            /**
             * A missing units value becomes 0 and a missing reason list becomes empty.
             */
            override fun toDomain() = AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryExtraPieceInfoModel(
                units = units ?: 0,
                reason = reason ?: emptyList()
            )
        }

        override fun toDomain() = AncillariesModel.AncillaryBaggagePieceModel(
            description = description ?: "",
            extraPieces = extraPieces?.toDomain(),
            franchisePieces = franchisePieces ?: 0,
            purchasedPieces = purchasedPieces ?: 0,
            maxAdditionalSubtypePieces = maxAdditionalSubtypePieces ?: 0,
            availablePriceRanges = availablePriceRanges?.toDomain() ?: emptyList(),
            subtype = subtype
                ?.let {
                    // valueOf needs the exact, case-sensitive constant name, so any other spelling
                    // throws IllegalArgumentException and is caught here.
                    try {
                        BaggageType.valueOf(it)
                    } catch (exc: IllegalArgumentException) {
                        // Both an unmatched name and a null subtype end as UNKNOWN.
                        BaggageType.UNKNOWN
                    }
                }
                ?: BaggageType.UNKNOWN,
            status = status.toDomain(),
            reasonForInsurance = reasonForInsurance?.toDomain()
        )

    }

    /**
     * An unmatched type string becomes NOT_RECOGNIZED instead of throwing. Slices are mapped one
     * by one and default to an empty list. priceFrom defaults to 0.0, but currency stays nullable.
     */
    override fun toDomain() = AncillariesModel.AncillaryModel.BaggageModel(
        type = try { AncillaryType.valueOf(type) } catch (exc: IllegalArgumentException) { AncillaryType.NOT_RECOGNIZED },
        status = status.toDomain(),
        currency = currency,
        slices = slices?.map { it.toDomain() } ?: emptyList(),
        priceFrom = priceFrom ?: 0.0
    )
}
