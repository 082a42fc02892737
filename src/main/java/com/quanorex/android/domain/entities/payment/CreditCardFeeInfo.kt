/*
 * Wraps a card type fee and currency; getters read through to the nested card type.
 */
package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.entities.common.Currency

data class CreditCardFeeInfo(val cardTypeFee: CardTypeFee, val currency: Currency) {
    /**
     * True only for a positive cvvLength; zero or negative means optional.
     */
    val isCvvMandatory: Boolean
        get() = cvvLength > 0
    val cvvLength get() = cardTypeFee.cardType.cvvLength
    val feeAmount get() = cardTypeFee.feeAmount
    val cardType get() = cardTypeFee.cardType
    /**
     * A null issue country reads as an empty string.
     */
    val issueCountry: String get() = cardType.issueCountry.orEmpty()

    data class CardTypeFee(val cardType: CardType, val feeAmount: Double)
}
