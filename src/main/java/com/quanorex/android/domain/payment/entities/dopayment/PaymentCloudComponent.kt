/*
 * Closed set of provider-specific follow-up steps for a payment; each variant holds just the data
 * that step needs.
 */
package com.quanorex.android.domain.payment.entities.dopayment

sealed class PaymentCloudComponent {
    data class AdyenChallenge(val adyenInfo: AdyenInfo) : PaymentCloudComponent()
    data class AdyenFingerprint(val adyenInfo: AdyenInfo) : PaymentCloudComponent()
    data class MercadoPago(val url: String) : PaymentCloudComponent()
    data class Paypal(val url: String) : PaymentCloudComponent()
    data class Nemuru(val accessToken: String, val orderId: String) : PaymentCloudComponent()
    data class Bizum(val url: String) : PaymentCloudComponent()
    /**
     * Has no data, so one shared instance stands for every Google Pay step.
     */
    data object GooglePay : PaymentCloudComponent()
}
