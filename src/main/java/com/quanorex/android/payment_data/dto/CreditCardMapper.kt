/*
 * Wraps a card detail's bin, token and masked number in a CreditCardDetail, always typed as
 * IBERIAPAY.
 */
package com.quanorex.android.payment_data.dto

import com.quanorex.android.domain.common.entities.payment.CreditCardDetail

object CreditCardMapper {

    fun toDomain(cardDetail: IberiaPayDTO.CardDetail): CreditCardDetail = cardDetail.run {
        CreditCardDetail(
            bin,
            tokenizedCreditCard,
            maskedCreditCard,
            CreditCardDetail.CreditCardType.IBERIAPAY
        )
    }
}
