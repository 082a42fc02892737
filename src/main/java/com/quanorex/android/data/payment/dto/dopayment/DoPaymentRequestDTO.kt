/*
 * Builds the payment request: method id and device fingerprint are required, payer must be passed
 * but may be null, card and discounts default to null.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class DoPaymentRequestDTO(
    val selectedPaymentMethodId: String,
    val deviceFingerprint: DeviceFingerprintDTO,
    val payer: PayerDTO?,
    val creditCard: CreditCardDTO? = null,
    val discountList: List<DiscountDTO>? = null
)
