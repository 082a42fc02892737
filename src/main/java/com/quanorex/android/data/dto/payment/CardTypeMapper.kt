/*
 * Copies an IberiaPay card BIN lookup response into the domain CardType, one field per constructor
 * argument, in that order.
 */
package com.quanorex.android.data.dto.payment

import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.domain.entities.payment.CardType

object CardTypeMapper {
    fun toDomain(creditCardBinResponse: IberiaPayDTO.CreditCardBinResponse): CardType {
        return CardType(
            creditCardBinResponse.issueCountry,
            creditCardBinResponse.issueBank ?: "",
            creditCardBinResponse.cardType,
            creditCardBinResponse.creditCardType,
            creditCardBinResponse.creditCardSubtype,
            creditCardBinResponse.cvvLength
        )
    }
}
