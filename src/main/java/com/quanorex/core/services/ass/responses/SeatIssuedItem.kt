package com.quanorex.core.services.ass.responses

/**
 * Class to represent the issued items from an ISSUE response for seat selection.
 */
class SeatIssuedItem(
    type: String,
    total: Double?,
    subtotal: Double?,
    val segments: List<Segment>,
) : IssuedItem, FailedToPayItem {
    /**
     * Same shape as PriorityBoardingIssuedItem, but its segments use the data class Segment.
     */
    override val type = type
    override val total = total
    override val subtotal = subtotal
}
