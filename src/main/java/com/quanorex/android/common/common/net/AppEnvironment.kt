/*
 * Declares the base URLs, app return URLs, survey code tables and locale rule that the network and
 * web flows read, plus the environment enum. Some members have default getters built from other
 * members. Because oauthBaseUrl is derived from authBaseUrl, an implementation that changes
 * authBaseUrl also moves the OAuth URL. The remote defaults, surveyUrlHost and analyticsEulerian,
 * pass through BaseUrlOverride.apply on every read.
 */
package com.quanorex.android.common.common.net

import com.quanorex.core.net.BaseUrlOverride
import java.util.Locale

interface AppEnvironment {
    val currentEnvironment: Environments
    val baseUrl: String
    val authBaseUrl: String
    val authFacebook: String
    val authGoogle: String
    val authPlusFacebook: String
    val authPlusGoogle: String
    val connectFacebook: String
    val connectGoogle: String
    val indraIberiaPayBaseUrl: String
    val ancillariesCloud: String
    val baggageTrackingCloud: String
    val miIberiaCloud: String
    val miIberiaLoyaltyCloud: String
    val miIberiaApiCloud: String
    val oauthBaseUrl: String
        get() = "$authBaseUrl/auth/realms/commercial_platform/protocol/openid-connect/"
    val paypalUrlPrefixReturn: String
    val mercadoPagoUrlPrefixReturn: String
    val nemuruUrl: String
    /**
     * Starts with "//" so that a caller can prepend a bare scheme such as "com.quanorex.android:".
     */
    val nemuruReturnUrl: String
        get() = "//nemuru/return"
    val exclusiveService: String
    val otpCloud: String
    val surveyCheckinUrlLanguageMap: Map<String, String>
    val surveyIberiaPassUrlLanguageMap: Map<String, String>
    val surveyBKIUrlLanguageMap: Map<String, String>
    val surveyReturnUrl: String
        get() = "com.quanorex.android//survey/return"
    val surveyUrlHost: String
        get() = BaseUrlOverride.apply("https://research.airline.example/to/")
    /**
     * Locale.toString uses underscores, so "es_ES" becomes "es-ES" and is kept. Any other value,
     * such as "de_DE" or a language-only "es", falls back to "en-US".
     */
    val nemuruLocale: String
        get() {
            return when (Locale.getDefault().toString().replace("_", "-")) {
                "es-ES" -> "es-ES"
                "en-US" -> "en-US"
                "fr-FR" -> "fr-FR"
                "ca-ES" -> "ca-ES"
                else -> "en-US"
            }
        }
    val cookieDomain: String
    val iberiaPassUrl: String
    val analyticsEulerian: String
        get() = BaseUrlOverride.apply("https://analytics.airline.example/")

    enum class Environments {
        PROD,
        PRE,
        INT,
        MOCK,
        UATB
    }
}
