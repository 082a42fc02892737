/*
 * Describes a bin's card attributes using four required, non-null strings.
 */
package com.quanorex.android.domain.entities.payment

data class CreditCardBin(
    val brand: String,
    val cardTypeId: String,
    val type: String,
    val countryCode: String
)
