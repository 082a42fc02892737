/*
 * Fixed set of nine payment method identifiers, including a NOT_RECOGNIZED value.
 */
package com.quanorex.android.domain.common.entities.payment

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
