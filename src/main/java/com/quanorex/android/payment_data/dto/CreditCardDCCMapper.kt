/*
 * Turns a dynamic currency conversion response into a CreditCardDCC. The price is unpacked with
 * the currency-plus-digit scheme, and the two timestamps are parsed with one shared pattern.
 */
package com.quanorex.android.payment_data.dto

import com.quanorex.android.common.common.utils.extension.toDoubleWithDecimals
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.payment.entities.card.CreditCardDCC

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object CreditCardDCCMapper {

    fun toDomain(dto: IberiaPayDTO.CreditCardDCCResponse): CreditCardDCC {
        // Both timestamps must have milliseconds and an offset such as +0000. The offset is read
        // but not applied, so the LocalDateTime keeps the clock time as written.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // The currency is split as in CardFeeMapper: EUR2 gives currency EUR and 2 decimals.
        val currency = dto.dccPrice.currencyCode.dropLast(1)
        val numDecimals = dto.dccPrice.currencyCode.last().digitToInt()
        return CreditCardDCC(
            dto.id,
            dto.comissionPercentage,
            PaymentPrice(dto.dccPrice.value.toDoubleWithDecimals(numDecimals), currency, numDecimals),
            LocalDateTime.parse(dto.expiry, formatter),
            dto.marginPercentage,
            dto.rate,
            dto.source,
            LocalDateTime.parse(dto.sourceTimestamp, formatter)
        )
    }
}
