/*
 * Maps each payment method to the short code string it reports; UNKNOWN carries "NACK".
 */
package com.quanorex.android.common.common.analytics

enum class AnalyticsPaymentMethodValue(val value: String) {
    PAYPAL(value = "PP"),
    BIZUM(value = "BZ"),
    INSTALLMENT_PAYMENT(value = "PL"),
    GOOGLE_PAY(value = "GP"),
    MERCADO_PAGO(value = "MP"),
    VOUCHER(value = "VCH"),
    UNKNOWN(value = "NACK")
}
