package com.quanorex.core.services.ass.responses

/**
 * Data class to represent payment information.
 *
 * @property tokenizedCardNumber Token representing the payment card number
 * @property maskedCardNumber Masked version of the card number
 */
data class PaymentInfo(
    val tokenizedCardNumber: String,
    val maskedCardNumber: String
)
