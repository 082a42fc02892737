package com.quanorex.core.services.ass.responses

/**
 * Adds provider, form of payment and currency beside the shared type, total and subtotal.
 */
class UpgradingIssuedPayItem(
    private val type: String,
    private val total: Double?,
    private val subtotal: Double?,
    val provider: String,
    val formOfPayment: String,
    val offerSegmentsClass: List<OfferSegmentClass>,
    val passengerEmds: List<PassengerEmd>,
    val currency: String,
) : IssuedItem, FailedToPayItem {
    override fun getType(): String = type
    override fun getTotal(): Double? = total
    override fun getSubtotal(): Double? = subtotal
}
