/*
 * Copies a card BIN DTO into the domain CreditCardBin.
 */
package com.quanorex.android.payment_data.dto

import com.quanorex.android.domain.payment.entities.card.CreditCardBin
import com.quanorex.android.payment_data.dto.creditcards.CreditCardBinDTO

object CreditCardBinMapper {
    fun toDomain(dto: CreditCardBinDTO): CreditCardBin {
        // Only the ISO code is taken from the nested country object; its other fields are dropped.
        return CreditCardBin(
            brand = dto.brand,
            cardTypeId = dto.cardTypeId,
            type = dto.type,
            countryCode = dto.country.codeIso
        )
    }
}
