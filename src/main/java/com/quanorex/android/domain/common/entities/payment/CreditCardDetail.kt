/*
 * Pairs a tokenized and a masked card number with an optional bin.
 */
package com.quanorex.android.domain.common.entities.payment

data class CreditCardDetail(
    val bin: String?,
    val tokenizedCreditCard: String,
    val maskedCreditCard: String,
    val creditCardType: CreditCardType = CreditCardType.IBERIAPAY
) {
    /**
     * IBERIAPAY is the only constant and the default card type.
     */
    enum class CreditCardType {
        IBERIAPAY
    }
}
