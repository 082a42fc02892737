package com.quanorex.core.services.ass.responses

/**
 * Class to represent the issued items from an ISSUE response for special baggage selection.
 */
class SpecialBaggageIssuedItem(
    private val type: String,
    private val total: Double?,
    private val subtotal: Double,
    val slices: List<BaggageSlice>,
) : IssuedItem, FailedToPayItem {
    override fun getType() = type
    override fun getTotal() = total
    /**
     * This item requires a subtotal when built; total may still be null.
     */
    override fun getSubtotal() = subtotal
}
