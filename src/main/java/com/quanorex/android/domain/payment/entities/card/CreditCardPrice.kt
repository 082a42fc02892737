/*
 * Pairs one CreditCardNumber with its PaymentPrice; CreditCardsFeeBinPrices collects a list of
 * these pairs.
 */
package com.quanorex.android.domain.payment.entities.card

import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.common.entities.payment.PaymentPrice

data class CreditCardPrice(
        val creditCardNumber: CreditCardNumber,
        val paymentPrice: PaymentPrice
)
