/*
 * Maps an IberiaPay tokenized-card check to the domain TokenizedCard, copying the BIN, token and
 * mask unchanged and storing the response's creditCardType as cardTypeCode.
 */
package com.quanorex.android.data.dto.payment

import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.domain.payment.entities.card.TokenizedCard

object TokenizedCardMapper {
    fun toDomain(tokenizedCardCheck: IberiaPayDTO.TokenizedCardCheck) =
        TokenizedCard(
            bin = tokenizedCardCheck.bin,
            tokenizedCreditCard = tokenizedCardCheck.tokenizedCreditCard,
            maskedCreditCard = tokenizedCardCheck.maskedCreditCard,
            cardTypeCode = tokenizedCardCheck.creditCardType
        )
}
