/*
 * Optional PayPal checkout body carrying an Avios amount and a type.
 */
package com.quanorex.core.services.ppm.requests

data class CheckoutPaypalRequest(
        val aviosRequired: Int?,
        val type: String?)
