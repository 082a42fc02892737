/*
 * Picks service, auth and payment base URLs from the environment name held at app level. Every
 * getter reads that name again on each access, and each chosen URL goes through
 * BaseUrlOverride.apply before it is returned. oauthBaseUrl is built on top of the private auth
 * base.
 */
package com.quanorex.core.net

import com.quanorex.IberiaApp

object Environment {
    val currentEnvironment: Environments
        get() {
            val environmentString = IberiaApp.environment
            // valueOf needs an exact, case-sensitive constant name: "PROD" resolves, but "prod" or
            // any unknown name throws IllegalArgumentException.
            return Environments.valueOf(environmentString)
        }

    val baseUrl: String
        get() {
            when (currentEnvironment) {
                Environments.UATB -> return BaseUrlOverride.apply("https://uatb-services.airline.example/")
                Environments.UATD -> return BaseUrlOverride.apply("https://uatd-services.airline.example/")
                Environments.PRE -> return BaseUrlOverride.apply("https://pre-services.airline.example/")
                Environments.PROD -> return BaseUrlOverride.apply("https://services.airline.example/")
            }
        }

    /**
     * These URLs have no trailing slash because oauthBaseUrl adds the "/" before its path.
     */
    private val authBaseUrl: String
        get() {
            when (currentEnvironment) {
                Environments.UATB -> return BaseUrlOverride.apply("https://uatb-services.airline.example")
                Environments.UATD -> return BaseUrlOverride.apply("https://uata-auth.airline.example")
                Environments.PRE -> return BaseUrlOverride.apply("https://pre-auth.airline.example")
                Environments.PROD -> return BaseUrlOverride.apply("https://auth.airline.example")
            }
        }

    val indraIberiaPayBaseUrl: String
        get() {
            when (currentEnvironment) {
                // The three test environments do nothing here and fall through to the shared test
                // payment URL below; only PROD returns early.
                Environments.UATB, Environments.UATD, Environments.PRE -> {}
                Environments.PROD -> return BaseUrlOverride.apply("https://pay-pci.payments.example/")
            }
            return BaseUrlOverride.apply("https://www.test.payments.example/")
        }
    /**
     * The auth base comes from the override call and is used as returned, so any trailing slash it
     * has would produce a double slash.
     */
    val oauthBaseUrl: String
        get() = "$authBaseUrl/api/auth/realms/commercial_platform/protocol/openid-connect/"

    /**
     * Always returns false, so HTTP client traces stay off in every environment.
     */
    fun showHttpClientTraces(): Boolean {
        return false
    }

    enum class Environments {
        PROD, PRE, UATB, UATD
    }
}
