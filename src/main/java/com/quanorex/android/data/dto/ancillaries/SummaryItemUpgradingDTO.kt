// Old-tree (data.dto.ancillaries) form of data.ancillaries.dto.SummaryItemUpgradingDTO, mapping to domain.entities.ancillaries; the type string is passed on as the old model takes it.
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Summary item for seat upgrades: a header with nullable currency and total, plus one upgrade
 * offer nested three levels deep (offer, segments, cabin).
 */
data class SummaryItemUpgradingDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val upgrading: SummaryItemUpgradeDTO?
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItemUpgrading> {
    /**
     * Currency and total pass through nullable, but a missing upgrade offer is replaced by a
     * placeholder, so the domain item always holds an offer.
     */
    override fun toDomain(): AncillariesSummaryModel.SummaryItemUpgrading {
        val upgradingModel = upgrading?.toDomain() ?: AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgrade("",emptyList(),0.0)
        // The type string passes through.
        return AncillariesSummaryModel.SummaryItemUpgrading(
            type,
            currency,
            total,
            upgradingModel
        )
    }

    /**
     * One upgrade offer. A missing amountPerPassenger reads as 0.0 in the domain model.
     */
    data class SummaryItemUpgradeDTO(
        val id: String?,
        val offerSegmentsClass: List<SummaryItemUpgradingSegmentDTO>?,
        val amountPerPassenger: Double?
    ): DomainMappeable<AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgrade> {
        /**
         * A null segment list becomes an empty list. Arguments are positional: id, segments,
         * amount.
         */
        override fun toDomain(): AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgrade {
            return AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgrade(
                id ?: "",
                offerSegmentsClass?.toDomain() ?: emptyList(),
                amountPerPassenger ?: 0.0,
            )
        }
    }

    data class SummaryItemUpgradingSegmentDTO(
        val segmentId: String?,
        val cabinClass: SummaryItemUpgradingCabinDTO?
    ): DomainMappeable<AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingSegment> {
        override fun toDomain(): AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingSegment {
            return AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingSegment(
                segmentId ?: "",
                cabinClass?.toDomain() ?: AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingCabin("","","")
            )
        }
    }

    data class SummaryItemUpgradingCabinDTO(
        val code: String?,
        val type: String?,
        val description: String?
    ): DomainMappeable<AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingCabin> {
        /**
         * Arguments are positional in the order code, type, description. All three are Strings, so
         * this order must match the domain constructor's parameter order, or the values would swap
         * without any compile error.
         */
        override fun toDomain(): AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingCabin {
            return AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingCabin(
                code ?: "",
                type ?: "",
                description ?: "",
            )
        }
    }
}
