/*
 * Describes a card by issuer, brand code, category and CVV length; the boolean getters compare
 * fields against the fixed codes in the companion object.
 */
package com.quanorex.android.domain.payment.entities.card

data class CardType(
    val issueCountry: String?,
    val issueBank: String?,
    val cardType: String?,
    val creditCardType: String,
    val creditCardSubtype: String?,
    val cvvLength: Int,
) {
    /**
     * Recomputed on each read; the comparison is exact and case-sensitive, so any other value
     * gives false.
     */
    val isMasterCard: Boolean get() = creditCardType == MASTER_CARD
    val isVisa: Boolean get() = creditCardType == VISA
    val isAmex: Boolean get() = creditCardType == AMEX
    /**
     * A null cardType gives false rather than an error.
     */
    val isCreditCard: Boolean get() = cardType == CREDIT_CARD
    val isBusinessCreditCard: Boolean get() = creditCardSubtype == SUBTYPE_BUSINESS

    companion object {
        const val MASTER_CARD = "CA"
        const val VISA = "VI"
        const val AMEX = "AX"
        const val CREDIT_CARD = "CREDIT"
        const val SUBTYPE_BUSINESS = "BUSINESS"
    }
}
