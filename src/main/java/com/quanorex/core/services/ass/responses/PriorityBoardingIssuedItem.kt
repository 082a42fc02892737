package com.quanorex.core.services.ass.responses

/**
 * Class to represent the issued items from an ISSUE response for priority boarding.
 */
class PriorityBoardingIssuedItem(
    type: String,
    total: Double?,
    subtotal: Double?,
    val segments: List<PriorityBoardingSegment>,
) : IssuedItem, FailedToPayItem {
    /**
     * Getters pass the private fields through; total and subtotal stay nullable as received.
     */
    override val type = type
    override val total = total
    override val subtotal = subtotal
}
