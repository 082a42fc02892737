package com.quanorex.android.features.payment.screens.confirmation.model

/**
 * The flow a payment confirmation belongs to; flow is the name the payment data bridge carries.
 */
enum class PaymentFlowType(val flow: String) {
    ON_HOLD_2_HOURS("ON_HOLD_2_HOURS"),
    VOLUNTARY_CHANGE("VOLUNTARY_CHANGE"),
}
