/*
 * Wraps a list of card types, with no domain mapping of its own.
 */
package com.quanorex.android.data.dto.payment.methods

data class CreditCardTypeListDTO(val cardTypesList: List<CreditCardTypeDTO>)
