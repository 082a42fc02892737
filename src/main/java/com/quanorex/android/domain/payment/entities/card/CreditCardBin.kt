/*
 * Immutable record of a card's brand, type identifier, type and country code.
 */
package com.quanorex.android.domain.payment.entities.card

data class CreditCardBin(
    val brand: String,
    val cardTypeId: String,
    val type: String,
    val countryCode: String,
)
