/*
 * Holds tokenized and masked card strings; bin may be null.
 */
package com.quanorex.android.domain.entities.payment

data class CreditCardDetail(
    val bin: String?,
    val tokenizedCreditCard: String,
    val maskedCreditCard: String,
    val creditCardType: CreditCardType = CreditCardType.IBERIAPAY
) {
    /**
     * Its only constant is the default type.
     */
    enum class CreditCardType {
        IBERIAPAY
    }
}
