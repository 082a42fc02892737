/*
 * Carries card payment details; all five fields are nullable yet have no defaults, so each must be
 * passed.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class CreditCardDTO(
    val dccOfferId: String?,
    val pciComponent: PciComponentDTO?,
    val cardType: CardTypeDTO?,
    val expiration: ExpirationDTO?,
    val selectedProfileCard: ProfileCardDTO?
)
