package com.quanorex.core.services.ass.responses

/**
 * Class to represent the issued items from an ISSUE response for priority boarding.
 */
class PriorityBoardingIssuedItem(
    private val type: String,
    private val total: Double?,
    private val subtotal: Double?,
    val segments: List<PriorityBoardingSegment>,
) : IssuedItem, FailedToPayItem {
    /**
     * Getters pass the private fields through; total and subtotal stay nullable as received.
     */
    override fun getType() = type
    override fun getTotal() = total
    override fun getSubtotal() = subtotal
}
