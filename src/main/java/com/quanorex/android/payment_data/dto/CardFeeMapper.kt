package com.quanorex.android.payment_data.dto

import com.quanorex.android.common.common.utils.extension.toDoubleWithDecimals
import com.quanorex.android.common.common.utils.extension.toLongWithDecimals
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.payment.entities.card.CardFee

object CardFeeMapper {

    /**
     * With a currencyCode of EUR and numDecimals of 2, the DTO currency becomes EUR2, and the
     * value goes through toLongWithDecimals.
     */
    fun toDto(cardFee: CardFee): IberiaPayDTO.CreditCardBinFeeRequest = cardFee.run {
        IberiaPayDTO.CreditCardBinFeeRequest(
            bin, market,
            IberiaPayDTO.PaymentPrice(paymentPrice.value.toLongWithDecimals(), paymentPrice.currencyCode + paymentPrice.numDecimals)
        )
    }

    fun toDomain(cardFeeDto: IberiaPayDTO.CreditCardFeeResponse): PaymentPrice {
        val currency = cardFeeDto.ccfPrice.currencyCode.dropLast(1)
        val numDecimals = cardFeeDto.ccfPrice.currencyCode.last().digitToInt()
        return PaymentPrice(
            cardFeeDto.ccfPrice.value.toDoubleWithDecimals(numDecimals),
            currency,
            numDecimals
        )
    }
}
