/*
 * Carries a discount fare, zero by default, and an optional currency.
 */
package com.quanorex.core.services.ppm.responses.entities

class PaymentDiscount (
        val fare: Double = 0.0,
        val currency: String? = null)
