/*
 * Carries the card details entered for a payment: a new card number or a saved profile card id,
 * along with the raw expiration text.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.domain.payment.entities.dopayment.Expiration

data class DoPaymentData(
    val expiration: String,
    val cvv: String,
    val name: String,
    val surname: String,
    val cardData: CardData
) {
    val expiration_2: Expiration
        get() {
            // Expects MMYY, so "0727" gives month 7 and year 27. Any other length gives
            // Expiration(0, 0), and four non-digit characters make toInt throw.
            return if (expiration.length == 4) {
                val month = expiration.take(2).toInt()
                val yearString = expiration.takeLast(2)
                Expiration(month, yearString.toInt())
            } else {
                Expiration(0, 0)
            }
        }


    sealed class CardData(val value: String) {
        data class NewCard(
            val cardNumber: String
        ) : CardData(cardNumber)

        data class ProfileCard(
            val id: String
        ) : CardData(id)
    }
}
