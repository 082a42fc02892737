// Stand-in for the PayPal Checkout SDK configuration (not served by the registry): only the members
// this app calls.
package com.paypal.checkout.config

import android.app.Application

data class CheckoutConfig(
    val application: Application,
    val clientId: String,
    val environment: Environment = Environment.SANDBOX,
    val returnUrl: String? = null
)

enum class Environment { LIVE, SANDBOX, STAGE }
