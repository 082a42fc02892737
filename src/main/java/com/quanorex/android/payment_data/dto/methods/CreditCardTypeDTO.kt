/*
 * Holds one card type as received and maps it field for field to the domain CreditCardType,
 * keeping cardSubtype nullable.
 */
package com.quanorex.android.payment_data.dto.methods

import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.core.DomainMappeable

data class CreditCardTypeDTO(
        val cardTypeId: String,
        val cardTypeCode: String,
        val description: String,
        val cardSubtype: String?

): DomainMappeable<CreditCardType> {

    override fun toDomain(): CreditCardType {
        // Arguments are positional, so their order must match CreditCardType's constructor.
        return CreditCardType(cardTypeId,cardTypeCode,description,cardSubtype)
    }
}
