/*
 * Converts card-fee data to and from IberiaPay types, sending an amount's decimal count as a digit
 * appended to the currency code and reading it back from that code's last character.
 */
package com.quanorex.android.data.dto.payment

import com.quanorex.android.common.common.utils.extension.toDoubleWithDecimals
import com.quanorex.android.common.common.utils.extension.toLongWithDecimals
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.domain.entities.payment.CardFee
import com.quanorex.android.domain.entities.payment.PaymentPrice

object CardFeeMapper {
    fun toDto(cardFee: CardFee): IberiaPayDTO.CreditCardBinFeeRequest {
        // With currency "EUR" and numDecimals 2, the request's currency becomes "EUR2", and the
        // amount is passed through toLongWithDecimals with that same count.
        return IberiaPayDTO.CreditCardBinFeeRequest(cardFee.bin, cardFee.market,
            IberiaPayDTO.PaymentPrice(cardFee.paymentPrice.value.toLongWithDecimals(cardFee.numDecimals), cardFee.paymentPrice.currencyCode + cardFee.numDecimals))
    }

    fun toDomain(cardFeeDto: IberiaPayDTO.CreditCardFeeResponse): PaymentPrice {
        // For "EUR2" this reads 2 decimals; an empty code or a non-digit last character throws,
        // and the returned currency code keeps the trailing digit.
        return PaymentPrice(cardFeeDto.ccfPrice.value.toDoubleWithDecimals(cardFeeDto.ccfPrice.currencyCode.last().digitToInt()), cardFeeDto.ccfPrice.currencyCode)
    }
}
