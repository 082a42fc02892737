/*
 * Builds the request that asks for fees on several cards at once and maps the reply, which holds
 * one price per BIN, into domain objects. Unlike CardFeeMapper, amounts go through unscaled and
 * currency codes carry no decimal digit.
 */
package com.quanorex.android.data.dto.payment

import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeBinPricesDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeDTO
import com.quanorex.android.payment_data.dto.creditcards.PaymentPriceDTO
import com.quanorex.android.domain.entities.payment.CreditCardNumber
import com.quanorex.android.domain.entities.payment.CreditCardsFee
import com.quanorex.android.domain.entities.payment.CreditCardsFeeBinPrices
import com.quanorex.android.domain.entities.payment.FeeBinPrice
import com.quanorex.android.domain.entities.payment.PaymentPrice

object CreditCardsFeeMapper {

    /**
     * Only the BIN of each card is sent, in list order; the price is passed positionally, currency
     * first and value second.
     */
    fun toDto(model: CreditCardsFee): CreditCardsFeeDTO {
        return CreditCardsFeeDTO(
            bins = model.bins.map { it.bin },
            paymentPrice = PaymentPriceDTO(
                model.paymentPrice.currencyCode, model.paymentPrice.value
            ),
            market = model.market
        )
    }

    /**
     * Each returned entry becomes one FeeBinPrice with its BIN wrapped in CreditCardNumber; an
     * empty list gives an empty result.
     */
    fun toDomain(dto: CreditCardsFeeBinPricesDTO): CreditCardsFeeBinPrices {
        return CreditCardsFeeBinPrices(
            feeBinPrices = dto.ccFeeBinPrices.map { feeBinPriceDTO ->
                FeeBinPrice(
                    bin = CreditCardNumber(feeBinPriceDTO.bin),
                    paymentPrice = PaymentPrice(
                        value = feeBinPriceDTO.value,
                        currencyCode = feeBinPriceDTO.currency
                    )
                )
            }
        )
    }

}
