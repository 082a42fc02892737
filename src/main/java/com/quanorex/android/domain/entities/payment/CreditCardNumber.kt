/*
 * Wraps a card's bin string; equality compares only that value.
 */
package com.quanorex.android.domain.entities.payment

data class CreditCardNumber(
    val bin: String
)
