/*
 * Describes a card BIN's brand, card type id, type and country ISO code.
 */
package com.quanorex.android.payment_data.dto.creditcards

data class CreditCardBinDTO(
    val brand: String,
    val cardTypeId: String,
    val type: String,
    val country: Country,
) {

    data class Country(
        val codeIso: String,
    )
}
