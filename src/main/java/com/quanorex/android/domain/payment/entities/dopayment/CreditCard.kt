/*
 * Card type and expiration are required, while dccOfferId and pciComponent may be null.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class CreditCard(
    val dccOfferId: String?,
    val pciComponent: PciComponent?,
    val cardType: CardType,
    val expiration: Expiration
)
