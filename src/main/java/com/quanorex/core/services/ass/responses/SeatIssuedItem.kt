package com.quanorex.core.services.ass.responses

/**
 * Class to represent the issued items from an ISSUE response for seat selection.
 */
class SeatIssuedItem(
    private val type: String,
    private val total: Double?,
    private val subtotal: Double?,
    val segments: List<Segment>,
) : IssuedItem, FailedToPayItem {
    /**
     * Same shape as PriorityBoardingIssuedItem, but its segments use the data class Segment.
     */
    override fun getType() = type
    override fun getTotal() = total
    override fun getSubtotal() = subtotal
}
