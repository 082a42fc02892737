/*
 * Priority purchase issued for one passenger ticket: price, payment form and coupons, with an
 * optional emd.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillaryIssuedPriorityPassenger(
    val id: String,
    val eTicket: String,
    val amount: Double,
    val currency: String,
    val formOfPayment: String,
    val emd: String?,
    val coupons: List<Coupon>
)
