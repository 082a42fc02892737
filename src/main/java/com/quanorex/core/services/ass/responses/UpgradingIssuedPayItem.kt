/*
 * Issued item that also serves as a FailedToPayItem, adding provider, payment form, segment
 * classes, passenger Emds and currency.
 */
package com.quanorex.core.services.ass.responses

class UpgradingIssuedPayItem(
    type: String,
    total: Double?,
    subtotal: Double?,
    val provider: String,
    val formOfPayment: String,
    val offerSegmentsClass: List<OfferSegmentClass>,
    val passengerEmds: List<PassengerEmd>,
    val currency: String,
) : IssuedItem, FailedToPayItem {
    /**
     * Plain constructor parameters become the overridden interface properties here, and total and
     * subtotal may be null.
     */
    override val type: String = type
    override val total: Double? = total
    override val subtotal: Double? = subtotal
}
