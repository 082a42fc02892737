/*
 * Keeps an id, a rate and two percentages as strings beside a Price.
 */
package com.quanorex.android.domain.payment.entities.card

data class Dcc(
    val id: String,
    val price: Price,
    val rate: String,
    val marginPercentage: String,
    val commissionPercentage: String
)
