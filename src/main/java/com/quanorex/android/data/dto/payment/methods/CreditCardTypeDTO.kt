/*
 * Holds one card type and maps it to the domain CreditCardType by copying each field under the
 * same name; a null cardSubtype is passed through unchanged.
 */
package com.quanorex.android.data.dto.payment.methods

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.payment.CreditCardType

data class CreditCardTypeDTO(
        val cardTypeId: String,
        val cardTypeCode: String,
        val description: String,
        val cardSubtype: String?
) : DomainMappeable<CreditCardType> {

    override fun toDomain() = CreditCardType(
            cardTypeId = cardTypeId,
            cardTypeCode = cardTypeCode,
            description = description,
            cardSubtype = cardSubtype
    )
}
