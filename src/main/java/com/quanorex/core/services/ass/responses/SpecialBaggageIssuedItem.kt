package com.quanorex.core.services.ass.responses

/**
 * Class to represent the issued items from an ISSUE response for special baggage selection.
 */
class SpecialBaggageIssuedItem(
    type: String,
    total: Double?,
    subtotal: Double,
    val slices: List<BaggageSlice>,
) : IssuedItem, FailedToPayItem {
    override val type = type
    override val total = total
    /**
     * This item requires a subtotal when built; total may still be null.
     */
    override val subtotal = subtotal
}
