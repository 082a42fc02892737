package com.quanorex.android.data.dto.payment.threeds

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.squareup.moshi.Json

/**
 * Both URL spellings are nullable private fields, so a response may carry either one, both or
 * neither, and callers only see the merged getter.
 */
data class RedirectPaymentDTO(
    @Json(name = "redirectURL") private val _redirectURL: String?,
    @Json(name = "redirectUrl") private val _redirectUrl: String?,
    val type: String,
    val redirectData: Map<String, String>?,
    val component: Component?
) {
    // The backend may send the URL under either spelling; "redirectURL" takes precedence.
    val redirectURL: String? get() = _redirectURL ?: _redirectUrl

    /**
     * Because paymentChoice and bin come from the caller, the same DTO can produce different
     * ThreeDS values depending on those arguments.
     */
    fun toDomain(paymentChoice: PaymentChoice, bin: String?): ThreeDS = ThreeDS(
        redirectURL = redirectURL,
        type = type,
        redirectData = redirectData,
        component = component?.toDomain(),
        paymentChoice = paymentChoice,
        bin = bin
    )

    data class Component(
        val type: ComponentType,
        val providerData: ProviderData?,
        val method: String?,
        val url: String?,
        val paymentData: String?,
        val paymentMethodType: String?,
        val authenticationType: Auth?,
        val token: String?
    ) : DomainMappeable<ThreeDS.Component> {

        override fun toDomain(): ThreeDS.Component = ThreeDS.Component(
            type = type.toDomain(),
            providerData = providerData?.toDomain(),
            method = method,
            url = url,
            paymentData = paymentData,
            paymentMethodType = paymentMethodType,
            authenticationType = authenticationType?.toDomain(),
            token = token
        )

        // Moshi matches constants by name, so each constant must equal its wire string exactly; an
        // unknown type string makes parsing fail.
        enum class ComponentType: DomainMappeable<ThreeDS.Component.ComponentType> {
            FINGERPRINT, CHALLENGE, REDIRECT, BIZUM, PAYPAL, GOOGLE_PAY;

            // The when has no else branch, so adding a constant will not compile until it is
            // mapped here.
            override fun toDomain(): ThreeDS.Component.ComponentType = when(this) {
                FINGERPRINT -> ThreeDS.Component.ComponentType.Fingerprint
                CHALLENGE -> ThreeDS.Component.ComponentType.Challenge
                REDIRECT -> ThreeDS.Component.ComponentType.Redirect
                BIZUM -> ThreeDS.Component.ComponentType.Bizum
                PAYPAL -> ThreeDS.Component.ComponentType.Paypal
                GOOGLE_PAY -> ThreeDS.Component.ComponentType.GooglePay
            }
        }

        enum class Auth: DomainMappeable<ThreeDS.Component.Auth> {
            /**
             * These lowercase and camel-case names must stay as written because they are matched
             * against the wire strings.
             */
            threeDS2Fingerprint, threeDS2Challenge, redirect;

            override fun toDomain(): ThreeDS.Component.Auth = when(this) {
                threeDS2Fingerprint -> ThreeDS.Component.Auth.Fingerprint
                threeDS2Challenge -> ThreeDS.Component.Auth.Challenge
                redirect -> ThreeDS.Component.Auth.Redirect
            }
        }
    }


    data class ProviderData(
        val md: String?,
        val paReq: String?,
        val termURL: String?
    ) : DomainMappeable<ThreeDS.ProviderData> {

        /**
         * The arguments are positional, so they rely on ThreeDS.ProviderData declaring md, paReq
         * and termURL in this order.
         */
        override fun toDomain(): ThreeDS.ProviderData = ThreeDS.ProviderData(
            md,
            paReq,
            termURL
        )
    }
}
