/*
 * Sets the PayPal Checkout SDK's global configuration for the live environment during AndroidX App
 * Startup, and declares no initializers that must run before it.
 */
package com.quanorex.startup

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment

class PaypalInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The context is converted to its Application because CheckoutConfig takes an Application,
        // not a plain Context.
        val application = context.applicationContext as Application
        PayPalCheckout.setConfig(
            CheckoutConfig(
                application = application,
                clientId = "YOUR_PAYPAL_CLIENT_ID",
                environment = Environment.LIVE
            )
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        // No dependencies on other libraries.
        return mutableListOf()
    }
}
