/*
 * Domain form of the PCI component id used in a payment.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class PciComponent(
    val id: String
)
