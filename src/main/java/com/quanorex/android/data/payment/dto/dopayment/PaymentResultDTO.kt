/*
 * Models a payment response with every field nullable, so any absent part is null; the component
 * holds a provider string plus one optional block per provider.
 */
package com.quanorex.android.data.payment.dto.dopayment

/**
 * DTO representing the overall nested payment result.
 */
data class PaymentResultDTO(
    val paymentId: String?,
    val result: ResultDTO?,
    val component: ComponentDTO?
) {
    data class ResultDTO(
        val status: String?
    )

    /**
     * Each provider slot may be null on its own; redsys and iataPay share the same URL-only shape.
     */
    data class ComponentDTO(val provider: String?,
                            val redsys: BizumInfoDTO?,
                            val iataPay: BizumInfoDTO?,
                            val nemuru: NemuruInfoDTO?,
                            val adyen: AdyenInfoDTO?,
                            val paypal: PaypalDTO?,
                            val mercadoPago: MercadoPagoDTO?)

    data class PaypalDTO(val url: String?)
    data class MercadoPagoDTO(val url: String?)
    
    data class BizumInfoDTO(
        val url: String?
    )

    data class NemuruInfoDTO(
        val accessToken: String?,
        val orderId: String?
    )

    data class AdyenInfoDTO(
        val fingerprint: FingerprintDTO?,
        val challenge: ChallengeDTO?
    )

    data class FingerprintDTO(
        val token: String?,
        val paymentMethodType: String?,
        val paymentData: String?
    )

    /**
     * Has the same three fields as FingerprintDTO but in a different order, which matters for
     * positional construction and destructuring.
     */
    data class ChallengeDTO(
        val token: String?,
        val paymentData: String?,
        val paymentMethodType: String?
    )
}
