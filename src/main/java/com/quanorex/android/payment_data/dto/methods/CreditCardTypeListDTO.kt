/*
 * Wraps the list of card types, each mapped separately by CreditCardTypeDTO.
 */
package com.quanorex.android.payment_data.dto.methods

data class CreditCardTypeListDTO(
        val cardTypesList: List<CreditCardTypeDTO>
)
