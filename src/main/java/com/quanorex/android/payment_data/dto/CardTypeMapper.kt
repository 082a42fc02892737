/*
 * Builds a domain CardType from the BIN response, passing the fields in constructor order.
 */
package com.quanorex.android.payment_data.dto

import com.quanorex.android.domain.payment.entities.card.CardType

object CardTypeMapper {
    /**
     * A null issueBank becomes an empty string, so CardType always gets a non-null bank.
     */
    fun toDomain(creditCardBinResponse: IberiaPayDTO.CreditCardBinResponse): CardType = with(creditCardBinResponse) {
        CardType(
            issueCountry,
            issueBank ?: "",
            cardType,
            creditCardType,
            creditCardSubtype,
            cvvLength
        )
    }
}
