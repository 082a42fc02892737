/*
 * Wraps a list of CreditCardPrice entries, each pairing a card number with a price.
 */
package com.quanorex.android.domain.payment.entities.card

data class CreditCardsFeeBinPrices(val creditCardPrices: List<CreditCardPrice>)
