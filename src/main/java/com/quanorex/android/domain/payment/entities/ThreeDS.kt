/*
 * Carries a payment authentication step: an optional redirect URL and data, an optional Component
 * for provider-specific handling, the PaymentChoice and card bin.
 */
package com.quanorex.android.domain.payment.entities

data class ThreeDS(
    val redirectURL: String?,
    val type: String,
    val redirectData: Map<String, String>?,
    val component: Component?,
    val paymentChoice: PaymentChoice,
    val bin: String?

) {
    data class Component(
        val type: ComponentType,
        val providerData: ProviderData?,
        val method: String?,
        val url: String?,
        val paymentData: String?,
        val paymentMethodType: String?,
        val authenticationType: Auth?,
        val token: String?,
    ) {

        /**
         * Auth and ComponentType are separate enums, so moving between them needs an explicit
         * mapping.
         */
        enum class Auth() {
            Fingerprint,
            Challenge,
            Redirect

        }

        enum class ComponentType() {
            Fingerprint,
            Challenge,
            Redirect,
            Bizum,
            Paypal,
            GooglePay,
            MercadoPago,
            Nemuru,
        }
    }

    /**
     * Groups the nullable md, paReq and termURL values a Component may carry.
     */
    data class ProviderData(
        val md: String?,
        val paReq: String?,
        val termURL: String?

    )
}
