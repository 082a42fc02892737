/*
 * Exposes a CardTypeFee's card type and fee amount, alongside the currency, through getters
 * recomputed on every access.
 */
package com.quanorex.android.domain.payment.entities.card

import com.quanorex.android.domain.common.entities.common.Currency

data class CreditCardFeeInfo(val cardTypeFee: CardTypeFee, val currency: Currency) {
    val cvvLength: Int
        get() = cardTypeFee.cardType.cvvLength

    /**
     * A CVV is mandatory only when the card type reports a length above zero.
     */
    val isCvvMandatory: Boolean
        get() = cvvLength > 0

    val feeAmount: Double
        get() = cardTypeFee.feeAmount

    val cardType: CardType
        get() = cardTypeFee.cardType

    val issueCountry: String
        get() = cardType.issueCountry ?: ""

    data class CardTypeFee(val cardType: CardType, val feeAmount: Double)
}
