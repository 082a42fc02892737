/*
 * Stores app preferences and cached values behind the PreferencesRepository interface. Simple
 * flags and strings go through a SharedPreferences data source, and values that expire or are
 * lists go through a cache data source. Tracking and marketing consent are each kept as a
 * requested/accepted pair. When reading a pair from the data source throws, the value is moved
 * over from a plain auxiliary SharedPreferences and deleted there, or both flags are reset to
 * false. Credentials are stored as a user id plus a cipher-encrypted password and its IV, all as
 * Base64 strings.
 */
package com.quanorex.android.data.repository.preferences

import android.content.SharedPreferences
import android.util.Base64
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.sharedPreferences.SharedPreferencesDataSource
import com.quanorex.android.domain.common.entities.home.CacheFlightInfoDomainModel
import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.cryptographic.LoginCredentialModel
import java.nio.charset.Charset
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import javax.crypto.Cipher
import javax.inject.Inject

/**
 * Three stores are used: the data source for most keys, the cache for expiring or list values, and
 * the auxiliary SharedPreferences only as a source to migrate consent flags from.
 */
class PreferencesRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferencesDataSource,
    private val cacheDataSource: CacheDataSource,
    private val sharedPreferencesAux: SharedPreferences
) : PreferencesRepository {

    companion object {
        const val SELECTED_CURRENCY_KEY = "SELECTED_CURRENCY_KEY"
        const val CUG_CODE_KEY = "CUG_CODE_KEY"
        const val TRACKING_ACCEPTED_KEY = "TRACKING_ACCEPTED_KEY"
        const val TRACKING_REQUESTED_KEY = "TRACKING_REQUESTED_KEY"
        const val MARKETING_REQUESTED_KEY = "MARKETING_REQUESTED_KEY"
        const val MARKETING_ACCEPTED_KEY = "MARKETING_ACCEPTED_KEY"
        private const val PREF_ENCRYPTED_PASS = "PREF_ENCRYPTED_PASS"
        private const val PREF_ENCRYPTED_PASS_IV = "PREF_ENCRYPTED_PASS_IV"
        private const val PREF_USER = "PREF_USER"
        /**
         * Compared against the stored database marker in updateCacheDataBase, so changing this
         * value makes the next call report that a refresh is needed.
         */
        private const val UPDATE_VERSION = "14.85.1"


        const val UPDATE_DATABASE = "databaseVersion"
        private const val MERCADO_PAGO_FLAG = "mercadoPagoFlag"

        const val DEVICE_VERSION_CODE = "deviceVersionCode"

        const val TRACKING_SHOWN_KEY = "TRACKING_SHOWN_KEY"

        const val CAMERA_PERMISSION_SHOWN_KEY = "TRACKING_SHOWN_KEY"

        private const val ACCOUNT_FAMILY_ONBOARDING_KEY = "accountFamilyOnboardingKey"

        private const val ANDROID = "AND"
    }

    override fun getCurrencyPreference(): String {
        val currencyCode: String? = sharedPreferences.get(SELECTED_CURRENCY_KEY, String::class.java)
        // A missing currency is returned as an empty string, not null.
        return currencyCode ?: ""
    }

    override fun setCurrencyPreference(code: String) {
        sharedPreferences.put(SELECTED_CURRENCY_KEY, code)
        // A new currency makes the cached "recommendedDestination" entry stale, so it is dropped.
        cacheDataSource.remove("recommendedDestination", true)
    }

    override fun setMarketingPreference(accepted: Boolean) {
        // Requested is set to true whatever the answer, so the getter can tell "never asked"
        // (null) apart from "declined" (false).
        sharedPreferences.put(MARKETING_REQUESTED_KEY, true)
        sharedPreferences.put(MARKETING_ACCEPTED_KEY, accepted)
    }

    override fun getMarketingPreference(): Boolean? {
        // If the typed read throws, the flag is migrated from the auxiliary preferences. For
        // example, aux holding true is written to the data source, removed from aux, and used as
        // requested.
        val requested = try {
            sharedPreferences.get(
                MARKETING_REQUESTED_KEY,
                Boolean::class.java
            ) ?: false
        } catch (e: Throwable) {
            checkMarketingRequest()
        }
        return try {
            // The inner return leaves the function directly. When consent was never requested, the
            // result is null without reading the accepted key.
            return if (requested) sharedPreferences.get(
                MARKETING_ACCEPTED_KEY,
                Boolean::class.java
            ) else null
        } catch (e: Throwable) {
            // A failing read of the accepted flag falls back to migrating that flag from the
            // auxiliary preferences.
            fixCrash()
        }

    }

    override fun setTrackingPreference(accepted: Boolean) {
        sharedPreferences.put(TRACKING_REQUESTED_KEY, true)
        sharedPreferences.put(TRACKING_ACCEPTED_KEY, accepted)
    }

    override fun getTrackingPreference(): Boolean? {
        val requested = try {
            sharedPreferences.get(
                TRACKING_REQUESTED_KEY,
                Boolean::class.java
            ) ?: false
        } catch (e: Throwable) {
            checkTrackingRequest()
        }
        return try {
            return if (requested) sharedPreferences.get(
                TRACKING_ACCEPTED_KEY,
                Boolean::class.java
            ) else null
        } catch (e: Throwable) {
            // The helper is reused with the accepted key, so the accepted flag is migrated rather
            // than the requested one.
            checkTrackingRequest(TRACKING_ACCEPTED_KEY)
        }

    }

    // Moves the tracking request flag (or the accepted flag, as key) from the auxiliary preferences
    // into the data source
    private fun checkTrackingRequest(key: String = TRACKING_REQUESTED_KEY): Boolean {
        return try {
            // getBoolean with a default never yields null, so an absent aux key becomes false, and
            // that false is written into the data source.
            val request = checkNotNull(
                sharedPreferencesAux.getBoolean(
                    key,
                    false
                )
            )
            sharedPreferences.put(key, request)
            // Deleting the aux key after copying means later reads come from the data source only.
            // The apply call writes asynchronously.
            sharedPreferencesAux.edit().remove(key).apply()
            request
        } catch (e: Throwable) {
            // On failure both flags become false. This call returns false, and later getter calls
            // see requested as false and return null.
            sharedPreferences.put(TRACKING_ACCEPTED_KEY, false)
            sharedPreferences.put(TRACKING_REQUESTED_KEY, false)
            return false
        }
    }


    // Moves the marketing request flag from the auxiliary preferences into the data source
    private fun checkMarketingRequest(): Boolean {
        return try {
            val request = checkNotNull(
                sharedPreferencesAux.getBoolean(
                    MARKETING_REQUESTED_KEY,
                    false
                )
            )
            // Same migration as the tracking helper, fixed to the marketing requested key.
            sharedPreferences.put(MARKETING_REQUESTED_KEY, request)
            sharedPreferencesAux.edit().remove(MARKETING_REQUESTED_KEY).apply()
            request
        } catch (e: Throwable) {
            sharedPreferences.put(MARKETING_ACCEPTED_KEY, false)
            sharedPreferences.put(MARKETING_REQUESTED_KEY, false)
            return false
        }
    }

    // Moves the marketing accepted flag from the auxiliary preferences into the data source
    private fun fixCrash(): Boolean {
        return try {
            val request = checkNotNull(
                sharedPreferencesAux.getBoolean(
                    MARKETING_ACCEPTED_KEY,
                    false
                )
            )
            sharedPreferences.put(MARKETING_ACCEPTED_KEY, request)
            sharedPreferencesAux.edit().remove(MARKETING_ACCEPTED_KEY).apply()
            request
        } catch (e: Throwable) {
            // Both marketing flags are reset to false, so later getMarketingPreference calls
            // return null.
            sharedPreferences.put(MARKETING_ACCEPTED_KEY, false)
            sharedPreferences.put(MARKETING_REQUESTED_KEY, false)
            return false
        }
    }

    override fun setCugCode(code: String) {
        // Set 1 day expiration time for the code in cache
        cacheDataSource.put(CUG_CODE_KEY, code, Duration.ofDays(1))
    }

    override fun getCugCode(): String? {
        return cacheDataSource.get(CUG_CODE_KEY, String::class)
    }

    override fun getCugCodeExpiration(): LocalDateTime? {
        // Returns the expiry the cache keeps for the code set by setCugCode.
        return cacheDataSource.getExpirationTimeForKey(CUG_CODE_KEY)
    }

    override fun removeCugCode() {
        cacheDataSource.remove(CUG_CODE_KEY)
    }

    /**
     * Entries are matched by the key "locator-surname". For example, "ABC123" and "Smith" give
     * "ABC123-Smith".
     */
    override fun removeFlightInfoDataFromCache(locator: String, surname: String) {
        val modifiedFlightInfoList = cacheDataSource.getList(
            "flightInfoList",
            CacheFlightInfoDomainModel::class.java
        )
            ?.toMutableList()

        modifiedFlightInfoList?.let { flightInfoListMutable ->
            val flightInfo = flightInfoListMutable.withIndex().firstOrNull {
                it.value.key == "$locator-$surname"
            }
            // Only the first match is removed. With no match the index is null, and the unchanged
            // list is still written back.
            val index = flightInfo?.index
            index?.let {
                flightInfoListMutable.removeAt(it)
            }
            // Nothing is written when the cached list itself is absent.
            cacheDataSource.put(
                "flightInfoList",
                flightInfoListMutable.toList(),
                null
            )
        }
    }

    override fun containsFlightInfoDataInCache(locator: String, surname: String): Boolean {
        val flightInfoList = cacheDataSource.getList(
            "flightInfoList",
            CacheFlightInfoDomainModel::class.java
        )
        // Uses the same "locator-surname" key format as removeFlightInfoDataFromCache.
        val flightInfo = flightInfoList?.firstOrNull {
            it.key == ("$locator-$surname")
        }
        return flightInfo != null
    }

    /**
     * Removing all three keys makes hasBiometricCredentialsSaved return null and
     * retrieveCredentials return null.
     */
    override fun deleteCredentials() {
        sharedPreferences.remove(PREF_USER)
        sharedPreferences.remove(PREF_ENCRYPTED_PASS)
        sharedPreferences.remove(PREF_ENCRYPTED_PASS_IV)
    }

    override fun storeCredentials(
        identification: String,
        password: String,
        cipher: Cipher
    ) {
        // The caller supplies a cipher already set up for encryption. Its IV is read after doFinal
        // and stored, so a decrypting cipher can later be initialised from retrieveBiometricIv.
        val encryptedPassword: ByteArray = cipher.doFinal(
            password.toByteArray(Charset.defaultCharset())
        )
        sharedPreferences.put(PREF_USER, identification)
        sharedPreferences.put(
            PREF_ENCRYPTED_PASS,
            Base64.encodeToString(encryptedPassword, Base64.NO_WRAP)
        )
        sharedPreferences.put(
            PREF_ENCRYPTED_PASS_IV,
            Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
        )
    }

    override fun retrieveCredentials(
        cipher: Cipher
    ): LoginCredentialModel? {

        // Double-quote characters are stripped from the stored id before use.
        val identification = sharedPreferences.get(
            PREF_USER, String::class.java
        )?.replace("\"", "")

        val encryptedPassword = sharedPreferences.get(PREF_ENCRYPTED_PASS, String::class.java)

        // A missing password decodes from the empty string to an empty array.
        val encryptedData: ByteArray = Base64.decode(
            encryptedPassword.orEmpty(), Base64.NO_WRAP
        )
        // Decryption runs before the emptiness check below. When no password is stored, decryption
        // is skipped.
        val password: ByteArray =
            if (encryptedData.isNotEmpty()) cipher.doFinal(encryptedData) else encryptedData

        // Credentials are returned only when both the id and the encrypted password are present.
        // Otherwise the result is null.
        return if (
            !identification.isNullOrEmpty() && encryptedData.isNotEmpty()
        ) {
            LoginCredentialModel(identification, String(password, Charsets.UTF_8))
        } else {
            null
        }
    }

    override fun retrieveBiometricIv(): ByteArray {
        val iv = sharedPreferences.get(PREF_ENCRYPTED_PASS_IV, String::class.java)
        // With no stored IV, an empty array is returned.
        return Base64.decode(iv.orEmpty(), Base64.NO_WRAP)
    }

    override fun hasBiometricCredentialsSaved(): String? {
        // All three credential keys must be present. The user id is then returned with quotes
        // stripped, and null signals that nothing is saved.
        if (
            sharedPreferences.contains(PREF_USER) &&
            sharedPreferences.contains(PREF_ENCRYPTED_PASS) &&
            sharedPreferences.contains(PREF_ENCRYPTED_PASS_IV)
        ) {
            return sharedPreferences.get(PREF_USER, String::class.java)?.replace("\"", "")
        }
        return null
    }

    override fun getLastUserBookingCall(): Long? {
        // Holds a millisecond value under a fixed key shared with setLastUserBookingCall.
        return sharedPreferences.get("PREF_LAST_CALL", Long::class.java)
    }

    override fun setLastUserBookingCall(dateInMillis: Long?) {
        sharedPreferences.put("PREF_LAST_CALL", dateInMillis)
    }

    override fun updateCacheDataBase(): Boolean {
        // An empty marker, or one that differs from UPDATE_VERSION, is overwritten and reported as
        // true. A matching marker gives false. So the first call after a change returns true and
        // the next returns false.
        val actualVersion = sharedPreferences.get(UPDATE_DATABASE, String::class.java).orEmpty()
        if (actualVersion.isEmpty()) {
            updateVersionOfCacheDataBase()
            return true
        }
        if (actualVersion == UPDATE_VERSION) {
            return false
        } else {
            updateVersionOfCacheDataBase()
            return true
        }
    }

    private fun updateVersionOfCacheDataBase() {
        sharedPreferences.put(UPDATE_DATABASE, UPDATE_VERSION)
    }

    override fun getCustomerIdCalbedexMe(): String {
        // A key that is present but reads as null also leads to generating a new id.
        return if (sharedPreferences.contains("calbedex_me_customer_id")) {
            sharedPreferences.get("calbedex_me_customer_id", String::class.java)
                ?: setCustomerIDCalbedexMe()
        } else {
            setCustomerIDCalbedexMe()
        }
    }

    override fun setMercadoPagoFlag(value: String?) {
        sharedPreferences.put(MERCADO_PAGO_FLAG, value)
    }

    override fun getMercadoPagoFlag(): String? {
        return sharedPreferences.get(MERCADO_PAGO_FLAG, String::class.java)
    }


    override fun setDeviceVersionCode(value: String) {
        sharedPreferences.put(DEVICE_VERSION_CODE, value)
    }

    override fun getDeviceVersionCode(): String? {
        return sharedPreferences.get(DEVICE_VERSION_CODE, String::class.java)
    }


    override fun setTrackingShownPreference(accepted: Boolean) {
        sharedPreferences.put(TRACKING_SHOWN_KEY, accepted)
    }

    override fun getTrackingShownPreference(): Boolean? {
        return sharedPreferences.get(TRACKING_SHOWN_KEY, Boolean::class.java)
    }

    override fun setFamilyAccountOnboarding(showed: Boolean) {
        sharedPreferences.put(ACCOUNT_FAMILY_ONBOARDING_KEY, showed)
    }

    override fun getFamilyAccountOnboarding(): Boolean? {
        return sharedPreferences.get(ACCOUNT_FAMILY_ONBOARDING_KEY, Boolean::class.java)
    }

    override fun setFamilyAccountShowLabel(showed: Boolean) {
        // The label flag lives in the cache rather than the preferences, with null as the third
        // argument.
        cacheDataSource.put(key = "showLabelAccountFamilyKey", showed, null)
    }

    private fun setCustomerIDCalbedexMe(): String {
        val uuID = UUID.randomUUID()
        val timestamp = System.currentTimeMillis()
        // The id has the form "AND-<random UUID>-<current millis>". It is stored under the same
        // key the getter checks, replacing any earlier value.
        val customerIdCalbedexMe = "$ANDROID-$uuID-$timestamp"
        sharedPreferences.put("calbedex_me_customer_id", customerIdCalbedexMe)
        return customerIdCalbedexMe
    }
}
