/*
 * A fixed set of payment method identifiers, with NOT_RECOGNIZED as its own constant.
 */
package com.quanorex.android.domain.entities.payment

enum class PaymentMethodId {
    VOUCHER,
    PAYPAL,
    IBERIA_PAY,
    FULL_PAY_AVIOS,
    ONHOLD,
    ONHOLD_IBERIA_PAY,
    NOT_RECOGNIZED,
    IBERIA_PAY_AFOP,
    ONHOLD_IBERIA_PAY_AFOP
}
