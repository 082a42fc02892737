/*
 * A payment item that passes the shared order fields to PaymentItem and adds masked and tokenized
 * card numbers, with total defaulting to 0.0 when omitted.
 */
package com.quanorex.core.services.ppm.responses.entities

class IberiaPayPaymentOrderItem(
    authorization: String?,
    currency: String?,
    total: Double = 0.0,
    type: String?,
    subtotal: Double?,
    totalFee: Double?,
    unityFee: Double?,
    aviosRedeemed: String?,
    val maskedCardNumber: String?,
    val tokenizedCardNumber: String?
) : PaymentItem(authorization, currency, total, type, subtotal, totalFee, unityFee, aviosRedeemed)
