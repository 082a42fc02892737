/*
 * Upgrade bid request data, nested as segments that each list cabins, with a Double amount per
 * cabin.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class UpgradingBidAddAncillaryRequest(
    override val type: String,
    val segments: List<BidSegment>
) : AddAncillaryRequest {
    data class BidSegment(
        val id: String,
        val cabins: List<BidCabin>
    )

    data class BidCabin(
        val amountPax: Double,
        val cabin: String
    )
}
