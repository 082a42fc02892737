/*
 * Derives a saved card's fee and CVV requirement from its card info.
 */
package com.quanorex.android.domain.payment.entities.card

data class ProfileCreditCardFee(
    val profileCardId: String,
    val cardInfo: CardInfo
) {
    /**
     * A cvvLength of zero makes the CVV optional.
     */
    val isCvvMandatory: Boolean
        get() = cardInfo.type.cvvLength > 0

    val fee: Double
        get() = cardInfo.paymentPrice.value
}
