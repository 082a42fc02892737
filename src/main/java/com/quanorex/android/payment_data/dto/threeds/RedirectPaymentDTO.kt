package com.quanorex.android.payment_data.dto.threeds

import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.squareup.moshi.Json

/**
 * The two private fields accept either spelling of the JSON key. When both are present,
 * getRedirectURL uses "redirectURL", and when component is null its type is also null, so the else
 * branch is taken.
 */
data class RedirectPaymentDTO(
    @Json(name = "redirectURL")
    private val _redirectURL: String?,
    @Json(name = "redirectUrl")
    private val _redirectUrl: String?,
    val type: String,
    val redirectData: Map<String, String>?,
    val component: Component?,
) {
    // Mercado Pago and Nemuru have their own redirect targets; otherwise either spelling of the field is used.
    fun getRedirectURL() =
        when (component?.type) {
            Component.ComponentType.NEMURU -> Environment.nemuruUrl
            // initPoint can be null, so the result is null here even when the plain redirect
            // fields hold URLs.
            Component.ComponentType.MERCADO_PAGO -> component.initPoint
            else -> _redirectURL ?: _redirectUrl
        }

    data class Component(
        val type: ComponentType,
        val providerData: ProviderData?,
        val method: String?,
        val url: String?,
        val paymentData: String?,
        val paymentMethodType: String?,
        val authenticationType: Auth?,
        val token: String?,
        val initPoint: String?,
        val sandboxInitPoint: String?,
        val orderId: String?,
        val accessToken: String?,
    ) : DomainMappeable<ThreeDS.Component> {
        /**
         * Moshi matches enum constants by name, so these names must equal the JSON strings
         * exactly, and any other value makes parsing fail.
         */
        enum class Auth : DomainMappeable<ThreeDS.Component.Auth> {
            threeDS2Fingerprint,
            threeDS2Challenge,
            redirect;

            override fun toDomain() = when (this) {
                threeDS2Fingerprint -> ThreeDS.Component.Auth.Fingerprint
                threeDS2Challenge -> ThreeDS.Component.Auth.Challenge
                redirect -> ThreeDS.Component.Auth.Redirect
            }
        }

        enum class ComponentType : DomainMappeable<ThreeDS.Component.ComponentType> {
            FINGERPRINT,
            CHALLENGE,
            REDIRECT,
            BIZUM,
            PAYPAL,
            GOOGLE_PAY,
            MERCADO_PAGO,
            NEMURU;

            /**
             * The when is exhaustive, so a new constant will not compile until it has a domain
             * mapping.
             */
            override fun toDomain() = when (this) {
                FINGERPRINT -> ThreeDS.Component.ComponentType.Fingerprint
                CHALLENGE -> ThreeDS.Component.ComponentType.Challenge
                REDIRECT -> ThreeDS.Component.ComponentType.Redirect
                BIZUM -> ThreeDS.Component.ComponentType.Bizum
                PAYPAL -> ThreeDS.Component.ComponentType.Paypal
                GOOGLE_PAY -> ThreeDS.Component.ComponentType.GooglePay
                MERCADO_PAGO -> ThreeDS.Component.ComponentType.MercadoPago
                NEMURU -> ThreeDS.Component.ComponentType.Nemuru
            }
        }

        /**
         * Arguments are passed by position, so their order must follow the ThreeDS.Component
         * constructor.
         */
        override fun toDomain() = ThreeDS.Component(
            type.toDomain(),
            providerData?.toDomain(),
            method,
            url,
            paymentData,
            paymentMethodType,
            authenticationType?.toDomain(),
            token,
        )
    }

    data class ProviderData(
        val md: String?,
        val paReq: String?,
        val termURL: String?,
    ): DomainMappeable<ThreeDS.ProviderData> {
        override fun toDomain() = ThreeDS.ProviderData(md, paReq, termURL)
    }

    /**
     * paymentChoice and bin are not in the JSON, so the caller must pass them in.
     */
    fun toDomain(
        paymentChoice: PaymentChoice,
        bin: String?,
    ) = ThreeDS(
        getRedirectURL(),
        type,
        redirectData,
        component?.toDomain(),
        paymentChoice,
        bin
    )
}
