/*
 * Supplies the single AppEnvironment implementation shown. Every remote URL is a computed getter
 * that runs its literal through BaseUrlOverride.apply on each access, so the result reflects the
 * override's state at read time. The app-scheme return URLs and the cookie domain skip the
 * override. nemuruUrl is assembled from the interface defaults nemuruReturnUrl and nemuruLocale.
 * The survey maps are rebuilt on every read.
 */
package com.quanorex.android.common.common.net

import com.quanorex.core.net.BaseUrlOverride
import java.util.Locale

object Environment : AppEnvironment {
    /**
     * Mutable and defaulting to PROD. None of the getters in this object read it, so changing it
     * alters no URL returned here.
     */
    override var currentEnvironment: AppEnvironment.Environments = AppEnvironment.Environments.PROD
    override val baseUrl: String
        get() = BaseUrlOverride.apply("https://services.airline.example/")

    override val authBaseUrl: String
        get() = BaseUrlOverride.apply("https://auth.airline.example/api")

    /**
     * The four SSO getters differ only in provider path and expid query value, and the expid value
     * picks which variant a caller gets.
     */
    override val authFacebook: String
        get() = BaseUrlOverride.apply("https://login.airline.example//services/auth/sso/facebook/?expid=013")

    override val authGoogle: String
        get() = BaseUrlOverride.apply("https://login.airline.example//services/auth/sso/google/?expid=023")

    override val authPlusFacebook: String
        get() = BaseUrlOverride.apply("https://login.airline.example//services/auth/sso/facebook/?expid=014")

    override val authPlusGoogle: String
        get() = BaseUrlOverride.apply("https://login.airline.example//services/auth/sso/google/?expid=024")

    override val connectFacebook: String
        get() = BaseUrlOverride.apply("https://login.airline.example/services/auth/sso/facebook")

    override val connectGoogle: String
        get() = BaseUrlOverride.apply("https://login.airline.example/services/auth/sso/google")

    override val indraIberiaPayBaseUrl: String
        get() = BaseUrlOverride.apply("https://pay-pci.paymentprovider.example/")

    override val ancillariesCloud: String
        get() = BaseUrlOverride.apply("https://services.airline.example/api/ancillaries/")

    override val baggageTrackingCloud: String
        get() = BaseUrlOverride.apply("https://baggage-tracking.services.airline.example/")

    override val miIberiaCloud: String
        get() = BaseUrlOverride.apply("https://loyalty.services.airline.example/")

    override val miIberiaLoyaltyCloud: String
        get() = BaseUrlOverride.apply("https://www.airline.example/")

    override val miIberiaApiCloud: String
        get() = BaseUrlOverride.apply("https://api.loyalty.services.airline.example/")

    /**
     * Repeats the interface default verbatim, so it is still derived from this object's
     * authBaseUrl.
     */
    override val oauthBaseUrl: String
        get() = "$authBaseUrl/auth/realms/commercial_platform/protocol/openid-connect/"

    /**
     * Custom-scheme return prefixes are not passed through BaseUrlOverride, so they stay fixed
     * under any override.
     */
    override val paypalUrlPrefixReturn: String
        get() = "com.quanorex.android://paypal/return"

    override val mercadoPagoUrlPrefixReturn: String
        get() = "com.quanorex.android://mercadopago/return"

    override val nemuruUrl: String
        get() = BaseUrlOverride.apply("https://cdn.nemuru.com/apps/prod/hpp-airline?returnUrl=com.quanorex.android:${nemuruReturnUrl}&locale=${nemuruLocale}")

    /**
     * Same literal as baseUrl, so both resolve identically under any override.
     */
    override val otpCloud: String
        get() = BaseUrlOverride.apply("https://services.airline.example/")

    /**
     * Keys are upper-case two-letter language codes. A missing language returns null from the map,
     * so callers must handle codes outside these seven.
     */
    override val surveyBKIUrlLanguageMap: Map<String, String>
        get() = mapOf(
            "PT" to "InbCEAYp",
            "IT" to "AMSJSr0D",
            "FR" to "VZYIimuD",
            "EN" to "Vmiq8xV5",
            "DE" to "WfKqkgK4",
            "CA" to "dXLpnMpV",
            "ES" to "sNFDbJUb"
        )

    override val surveyCheckinUrlLanguageMap: Map<String, String>
        get() = mapOf(
            "PT" to "KUAqQdbk",
            "IT" to "lpmx2NnM",
            "FR" to "bGFtR9og",
            "EN" to "b0Bc4kCh",
            "DE" to "QPPeJjdU",
            "CA" to "JGo1o6ld",
            "ES" to "sb1P5LGK"
        )

    /**
     * Holds only EN and ES, so more languages miss here than in the other survey maps.
     */
    override val surveyIberiaPassUrlLanguageMap: Map<String, String>
        get() = mapOf(
            "EN" to "lvJc97xm",
            "ES" to "nx93O1uC"
        )

    /**
     * The lang parameter is read from the default locale at each access, giving, for example,
     * "lang=es" for es_ES.
     */
    override val iberiaPassUrl: String
        get() = BaseUrlOverride.apply("https://www.airline.example/my-account/airline-pass/index.html?lang=${Locale.getDefault().language}")

    /**
     * A bare host with no scheme, and it is not rewritten by BaseUrlOverride.
     */
    override val cookieDomain: String
        get() = "www.airline.example"

    override val exclusiveService: String
        get() = BaseUrlOverride.apply("https://services.airline.example/customerexperience/viplounges/pdf/")
}
