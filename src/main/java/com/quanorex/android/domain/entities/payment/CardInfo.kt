/*
 * Pairs a card's type details with a payment price.
 */
package com.quanorex.android.domain.entities.payment

data class CardInfo(
    val type: CardType,
    val paymentPrice: PaymentPrice,
)
