/*
 * A payer is a name and surname plus their required Contact details.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class Payer(
    val name: String,
    val surname: String,
    val contact: Contact
)
