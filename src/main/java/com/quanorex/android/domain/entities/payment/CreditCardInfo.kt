/*
 * Holds one payment card's number, type, expiry, holder names and issuer country.
 */
package com.quanorex.android.domain.entities.payment

/**
 * The four nullable fields default to null and defaultCard to false, so callers may leave them
 * out.
 */
data class CreditCardInfo(
    val profileCardId: String? = null,
    val cardNumber: CreditCardNumber,
    val cardTypeId: String,
    val bin: String? = null,
    val creditCardType: String? = null,
    val description: String,
    val creditCardDetails: List<CreditCardDetail>? = null,
    val expiryDate: String,
    val nameOnCard: String,
    val surnameOnCard: String,
    val issuerCountry: String,
    val defaultCard: Boolean = false
)
