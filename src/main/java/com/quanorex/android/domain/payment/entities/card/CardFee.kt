package com.quanorex.android.domain.payment.entities.card

import com.quanorex.android.domain.common.entities.payment.PaymentPrice

/**
 * @property bin The Bank Identification Number of the card.
 * @property paymentPrice Fee price.
 */
data class CardFee(
    val bin: String,
    val market: String,
    val paymentPrice: PaymentPrice,
)
