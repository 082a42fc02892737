/*
 * Declares synchronous preference access for currency, marketing consent and a cug code with its
 * expiration.
 */
package com.quanorex.android.domain.repository.preferences

import java.time.LocalDateTime

interface PreferencesRepository {
    val currencyPreference : String
    fun setCurrencyPreference(code: String)
    fun setMarketingPreference(accepted: Boolean)
    fun setCugCode(code: String)
    fun removeCugCode()
    fun getCugCode(): String
    fun getCugCodeExpiration(): LocalDateTime
    /**
     * The return type is nullable, so an unset preference differs from false.
     */
    fun getMarketingPreference(): Boolean?
}
