/*
 * Holds the display values of one card: four strings and an integer icon.
 */
package com.quanorex.android.presentation.screens.payment.form.card

data class CreditCardUiModel(
    val cardNumber: String,
    val expirationDate: String,
    val name: String,
    val cvv: String,
    val icon: Int
)
