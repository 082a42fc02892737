/*
 * Gathers a stored card's number, holder names, expiry and issuer country, plus an optional list
 * of card details and a default-card flag.
 */
package com.quanorex.android.domain.common.entities.payment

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
