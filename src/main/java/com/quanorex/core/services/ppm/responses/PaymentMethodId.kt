/*
 * Enumerates payment method identifiers, including NOT_RECOGNIZED alongside the known ones.
 */
package com.quanorex.core.services.ppm.responses

enum class PaymentMethodId {
    VOUCHER, PAYPAL, IBERIA_PAY, FULL_PAY_AVIOS, ONHOLD, ONHOLD_IBERIA_PAY, NOT_RECOGNIZED
}
