/*
 * Maps fee quotes for several card BINs in both directions. Here currency and value pass through
 * unchanged, with no decimal digit packed into the currency code.
 */
package com.quanorex.android.payment_data.dto

import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.payment.entities.card.CreditCardPrice
import com.quanorex.android.domain.payment.entities.card.CreditCardsFee
import com.quanorex.android.domain.payment.entities.card.CreditCardsFeeBinPrices
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeBinPricesDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeDTO
import com.quanorex.android.payment_data.dto.creditcards.PaymentPriceDTO

object CreditCardsFeeMapper {

    /**
     * Each BIN entry becomes one CreditCardPrice, in the same order; an empty list gives an empty
     * result. PaymentPrice gets only the value and currency.
     */
    fun toDomain(dto: CreditCardsFeeBinPricesDTO): CreditCardsFeeBinPrices = CreditCardsFeeBinPrices(
        dto.ccFeeBinPrices.map {
            CreditCardPrice(
                CreditCardNumber(it.bin),
                PaymentPrice(it.value, it.currency)
            )
        }
    )

    /**
     * Each bin is reduced to its number string. The price's value is sent as fare, and its
     * currency code goes out as-is.
     */
    fun toDto(model: CreditCardsFee): CreditCardsFeeDTO = CreditCardsFeeDTO(
        model.bins.map { it.number },
        paymentPrice = PaymentPriceDTO(
            currency = model.paymentPrice.currencyCode,
            fare = model.paymentPrice.value
        ),
        market = model.market
    )
}
