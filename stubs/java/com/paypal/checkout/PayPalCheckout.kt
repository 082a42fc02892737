// Stand-in for the PayPal Checkout SDK (not served by the registry): only the members this app
// calls. Stores the configuration; no PayPal checkout can be started with this stand-in.
package com.paypal.checkout

import com.paypal.checkout.config.CheckoutConfig

object PayPalCheckout {
    @Volatile
    var config: CheckoutConfig? = null
        private set

    @JvmStatic
    fun setConfig(checkoutConfig: CheckoutConfig) {
        config = checkoutConfig
    }
}
