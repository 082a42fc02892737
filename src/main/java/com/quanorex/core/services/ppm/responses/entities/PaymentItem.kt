/*
 * An open base for payment order items; every field is nullable except total, which defaults to
 * 0.0.
 */
package com.quanorex.core.services.ppm.responses.entities

open class PaymentItem(
    val authorization: String?,
    val currency: String?,
    val total: Double = 0.0,
    val type: String?,
    val subtotal: Double?,
    val totalFee: Double?,
    val unityFee: Double?,
    val aviosRedeemed: String?
)
