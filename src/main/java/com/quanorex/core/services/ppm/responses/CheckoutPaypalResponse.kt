/*
 * PayPal checkout result holding a token and a checkout URL.
 */
package com.quanorex.core.services.ppm.responses

data class CheckoutPaypalResponse(
        val token: String,
        val checkoutURL: String)
