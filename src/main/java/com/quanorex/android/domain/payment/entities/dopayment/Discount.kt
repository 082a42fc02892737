/*
 * A discount id together with the option strings selected for it.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class Discount(
    val id: String,
    val selectedOptions: List<String>
)
