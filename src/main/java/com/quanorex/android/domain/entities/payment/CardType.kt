/*
 * Describes a card; only creditCardType and cvvLength are non-null.
 */
package com.quanorex.android.domain.entities.payment

data class CardType(
    val issueCountry: String?,
    val issueBank: String?,
    val cardType: String?,
    val creditCardType: String,
    val creditCardSubtype: String?,
    val cvvLength: Int
)
