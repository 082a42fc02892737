/*
 * Pairs a saved profile card id with its card info, deriving fee and CVV need.
 */
package com.quanorex.android.domain.entities.payment

data class ProfileCreditCardFee(
        val profileCardId: String,
        val cardInfo: CardInfo
) {

    fun isCvvMandatory(): Boolean = cardInfo.type.cvvLength > 0
    fun getFee(): Double = cardInfo.paymentPrice.value

}
