/*
 * Plain value record of a card's type, subtype, issuing country and CVV length.
 */
package com.quanorex.android.domain.payment.entities.card

data class Bin(
    val cardType: String,
    val creditCardSubtype: String,
    val creditCardType: String? = null,
    val issueCountry: String,
    val numDigitsCVV: Int,
)
