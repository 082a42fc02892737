/*
 * Bundles a bin string with a payment price in one value.
 */
package com.quanorex.android.domain.entities.payment

data class CardInfoRequest(val bin: String, val paymentPrice: PaymentPrice)
