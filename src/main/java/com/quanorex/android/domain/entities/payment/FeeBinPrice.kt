/*
 * Pairs one card bin with the payment price that applies to it.
 */
package com.quanorex.android.domain.entities.payment

data class FeeBinPrice(
    val bin: CreditCardNumber,
    val paymentPrice: PaymentPrice
)
