package com.quanorex.android.payment_data.dto.methods

/**
 * Paypal method with the accounts saved in its vault; vault, accounts and email may be null.
 * type and description are passed to PaymentMethodDTO instead of being stored here.
 */
class PaypalPaymentMethodDTO(
    val vault: PaypalVaultDTO?,
    type: String,
    description: String?
) : PaymentMethodDTO(type, description) {

    data class PaypalVaultDTO(
        val accounts: List<PaypalAccountDTO>?
    )

    data class PaypalAccountDTO(
        val email: String?
    )
}
