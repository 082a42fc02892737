/*
 * Copies a tokenized card check into a TokenizedCard, renaming creditCardType to cardTypeCode.
 */
package com.quanorex.android.payment_data.dto

import com.quanorex.android.domain.payment.entities.card.TokenizedCard

object TokenizedCardMapper {

    fun toDomain(tokenizedCardCheck: IberiaPayDTO.TokenizedCardCheck): TokenizedCard = tokenizedCardCheck.run {
        TokenizedCard(
            bin = bin,
            cardTypeCode = creditCardType,
            tokenizedCreditCard = tokenizedCreditCard,
            maskedCreditCard = maskedCreditCard
        )
    }
}
