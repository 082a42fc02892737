/*
 * Declares a settings store covering consent flags, a currency code, cached flight lookups keyed
 * by locator and surname, a code with an expiry, a last-booking timestamp, and login credentials
 * that pass through a caller-supplied Cipher. Most getters return null when nothing has been
 * stored. getCurrencyPreference is non-null, so an implementation must supply a value even when
 * none was set.
 */
package com.quanorex.android.domain.common.repository.preferences

import com.quanorex.android.domain.core.cryptographic.LoginCredentialModel
import java.time.LocalDateTime
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

interface PreferencesRepository {

    fun setMercadoPagoFlag(value: String?)
    fun getMercadoPagoFlag(): String?

    fun setTrackingPreference(accepted: Boolean)
    /**
     * Nullable, so an unanswered choice stays distinct from an explicit false.
     */
    fun getTrackingPreference(): Boolean?
    fun setTrackingShownPreference(accepted: Boolean)
    fun getTrackingShownPreference(): Boolean?
    fun setMarketingPreference(accepted: Boolean)
    fun getMarketingPreference(): Boolean?

    fun getCustomerIdCalbedexMe(): String?

    fun setCurrencyPreference(code: String)
    fun getCurrencyPreference(): String

    fun setFamilyAccountOnboarding(showed: Boolean)
    fun getFamilyAccountOnboarding(): Boolean?

    fun setFamilyAccountShowLabel(showed: Boolean)

    fun setDeviceVersionCode(value: String)
    fun getDeviceVersionCode(): String?

    fun containsFlightInfoDataInCache(locator: String, surname: String): Boolean
    fun removeFlightInfoDataFromCache(locator: String, surname: String)
    fun updateCacheDataBase() : Boolean

    fun getCugCode(): String?
    fun getCugCodeExpiration(): LocalDateTime?
    fun setCugCode(code: String)
    fun removeCugCode()

    fun setLastUserBookingCall(dateInMillis: Long?)
    fun getLastUserBookingCall(): Long?

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun storeCredentials(identification: String, password: String, cipher : Cipher)

    fun deleteCredentials()

    /**
     * Decryption errors from the supplied Cipher reach the caller as the declared exceptions, so
     * callers must catch them as well as handle a null result.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun retrieveCredentials(cipher : Cipher): LoginCredentialModel?

    fun retrieveBiometricIv(): ByteArray?

    fun hasBiometricCredentialsSaved(): String?
}
