/*
 * Maps a card BIN DTO to the domain CreditCardBin, flattening the nested country object to its ISO
 * code.
 */
package com.quanorex.android.data.dto.payment

import com.quanorex.android.payment_data.dto.creditcards.CreditCardBinDTO
import com.quanorex.android.domain.entities.payment.CreditCardBin

object CreditCardBinMapper {
    fun toDomain(dto: CreditCardBinDTO) = CreditCardBin(
        brand = dto.brand,
        cardTypeId = dto.cardTypeId,
        type = dto.type,
        countryCode = dto.country.codeIso
    )
}
