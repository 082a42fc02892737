/*
 * Holds a card's tokenized and masked forms, with its bin and type code.
 */
package com.quanorex.android.domain.payment.entities.card

data class TokenizedCard(
    val bin: String,
    val tokenizedCreditCard: String,
    val maskedCreditCard: String,
    val cardTypeCode: String
)
