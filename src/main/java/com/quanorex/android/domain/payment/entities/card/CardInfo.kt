/*
 * Pairs a card's type details with a payment price as one value.
 */
package com.quanorex.android.domain.payment.entities.card

import com.quanorex.android.domain.common.entities.payment.PaymentPrice

data class CardInfo(
    val type: CardType,
    val paymentPrice: PaymentPrice,
)
