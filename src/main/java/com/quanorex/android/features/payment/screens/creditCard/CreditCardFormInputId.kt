/*
 * Gives each input of the credit-card payment form a fixed identifier.
 */
package com.quanorex.android.features.payment.screens.creditCard

enum class CreditCardFormInputId {
    NAME,
    SURNAME,
    PHONE,
    PHONE_PREFIX,
    TERMS,
    CREDIT_CARD_NUMBER,
    CVV,
    EXPIRATION,
    SAVE_CARD
}
