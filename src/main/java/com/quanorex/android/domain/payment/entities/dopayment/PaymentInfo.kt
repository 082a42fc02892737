/*
 * Payment request input: context id, chosen method id and device fingerprint are required;
 * discounts, payer and card default to null.
 */
package com.quanorex.android.domain.payment.entities.dopayment

import com.quanorex.android.domain.payment.entities.DeviceFingerprint

data class PaymentInfo(
    val contextId: String,
    val selectedPaymentMethodId: String,
    val deviceFingerprint: DeviceFingerprint,
    val discountList: List<Discount>? = null,
    val payer: Payer? = null,
    val creditCard: CreditCard? = null
)
