/*
 * Reshop result around an original order: originalOrder, type and offerID are required, while new
 * offer, penalty, refund and sale differences may be null.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

data class ReshopDifferentialDTO(
    val originalOrder: OriginalOrderDTO,
    val type: String,
    val serviceType: String?,
    val newOfferPrice: OfferPriceDTO?,
    val penalty: RefundPriceDTO?,
    val refundPrice: RefundPriceDTO?,
    val offerID: String,
    val orderItemId: String?,
    val passengerID: String?,
    val detailedTaxes: List<TaxDTO>?,
    val saleFareDifference: RefundPriceDTO?,
    val saleTaxTotalDifference: RefundPriceDTO?
)
