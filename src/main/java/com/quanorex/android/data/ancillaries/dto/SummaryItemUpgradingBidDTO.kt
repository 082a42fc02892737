package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.BidStatus
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.CabinType
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemUpgradingBid
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemUpgradingBidDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val passengerCount: Int?,
    val segments: List<SummaryItemUpgradingBidSegmentDTO>?
) : SummaryItemDTO,
    DomainMappeable<SummaryItemUpgradingBid> {
    data class SummaryItemUpgradingBidCabinDTO(
        val type: String?,
        val status: String?,
        val amountPax: Double?,
        val currency: String?
    ) : DomainMappeable<SummaryItemUpgradingBid.SummaryItemUpgradingBidCabin> {
        /**
         * Only the exact string PREMIUMTOURIST maps to PREMIUM. Any other value, including null or
         * a different casing, becomes BUSINESS.
         */
        override fun toDomain(): SummaryItemUpgradingBid.SummaryItemUpgradingBidCabin =
            SummaryItemUpgradingBid.SummaryItemUpgradingBidCabin(
                type = when (type) {
                    "PREMIUMTOURIST" -> CabinType.PREMIUM
                    else -> CabinType.BUSINESS
                },
                // Unknown or missing status values fall back to OPEN
                status = status?.let {
                    try {
                        // valueOf matches only the exact constant name. A status such as lowercase
                        // open throws here and is caught below.
                        BidStatus.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        BidStatus.OPEN
                    }
                } ?: BidStatus.OPEN,
                amountPax = amountPax ?: 0.0,
                currency = currency ?: ""
            )
    }

    data class SummaryItemUpgradingBidSegmentDTO(
        val id: String?,
        val cabins: List<SummaryItemUpgradingBidCabinDTO>?
    ) : DomainMappeable<SummaryItemUpgradingBid.SummaryItemUpgradingBidSegment> {
        override fun toDomain(): SummaryItemUpgradingBid.SummaryItemUpgradingBidSegment =
            SummaryItemUpgradingBid.SummaryItemUpgradingBidSegment(
                id = this.id ?: "",
                cabins = this.cabins?.toDomain() ?: emptyList()
            )
    }

    /**
     * The DTO's type string is ignored, so the result is always UPGRADING_BID. A missing total
     * gives 0.0 and a missing passengerCount gives 0, so these defaults look the same as genuine
     * zeros.
     */
    override fun toDomain(): SummaryItemUpgradingBid =
        SummaryItemUpgradingBid(
            type = AncillaryType.UPGRADING_BID,
            total = this.total ?: 0.0,
            currency = this.currency ?: "",
            passengerCount = this.passengerCount ?: 0,
            segments = this.segments?.toDomain() ?: emptyList()
        )
}
