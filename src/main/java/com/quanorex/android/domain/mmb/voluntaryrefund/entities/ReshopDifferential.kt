/*
 * Groups one reshop result: original price, penalty, refund and sale fare and tax differences as
 * RefundPrice values, while newOfferPrice, orderItemId and passengerID are nullable.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

data class ReshopDifferential (
    val type : String,
    val serviceType : String,
    val originalOrder: OriginalOrder,
    val penalty: RefundPrice,
    val refundPrice: RefundPrice,
    val newOfferPrice: OfferPrice?,
    val offerID : String,
    val orderItemId: String?,
    val passengerID: String?,
    val saleFareDifference: RefundPrice,
    val saleTaxTotalDifference: RefundPrice
)
