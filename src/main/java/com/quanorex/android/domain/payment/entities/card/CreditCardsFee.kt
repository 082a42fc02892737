/*
 * Holds several CreditCardNumber values that share one PaymentPrice, together with a market
 * string.
 */
package com.quanorex.android.domain.payment.entities.card

import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.common.entities.payment.PaymentPrice

data class CreditCardsFee(
        val bins: List<CreditCardNumber>,
        val paymentPrice: PaymentPrice,
        val market: String
)
