/*
 * Keeps the signed-in user's state in a key-value preferences store: login credentials, two
 * separate OAuth token slots (the main one and a Salesforce one), the complete user profile,
 * fingerprint-login data and several flags. Tokens are written through CredentialEncoder when both
 * the access and refresh tokens encode. If either fails, the token is stored as a plain object
 * under another key instead. Token reads try the encoded key first and fall back to the plain one.
 * logout wipes credentials, both token slots, profile, role, widget data and the bookings
 * blacklist, but keeps fingerprint keys, memberId and the boolean flags.
 */
package com.quanorex.android.data.core.user

import app.security.credentials.CredentialEncoder
import com.quanorex.android.data.core.sharedPreferences.SharedPreferencesDataSource
import com.quanorex.android.domain.common.entities.auth.EncryptedOauthToken
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.common.entities.user.UserCredentials
import javax.inject.Inject

class UserLocalDataSourceImpl @Inject constructor(private val dataSource: SharedPreferencesDataSource) : UserLocalDataSource {

    /**
     * Only checks that both keys exist, not that the credential decodes; a present but undecodable
     * credential still counts as logged in until userCredentials is read.
     */
    override fun isUserLogged(): Boolean {
        return dataSource.contains("urs_preference") && dataSource.contains("crd_preference")
    }

    override val userCredentials: UserCredentials? get() {
        val user = dataSource.get("urs_preference", String::class.java)
        val credentials = dataSource.get("crd_preference", String::class.java)


        // Either key missing yields null without touching stored data.
        if (user == null || credentials == null) return null

        // A null from decode becomes an exception through !!, so a throwing or null decode both
        // reach the catch. The catch logs the user out, which also wipes the bad credential so
        // later calls see a logged-out state.
        return try {
            UserCredentials(user, CredentialEncoder.decode(credentials)!!)
        } catch (exception: Exception) {
            logout()
            null
        }
    }

    override fun storeOauthToken(oauthToken: OauthToken) {
        val encryptedAccessToken = CredentialEncoder.encode(oauthToken.accessToken)
        val encryptedRefreshToken = CredentialEncoder.encode(oauthToken.refreshToken)
        // Both tokens must encode; one null result sends the whole token to the plain branch.
        if (encryptedAccessToken != null && encryptedRefreshToken != null) {
            val encryptedOauthToken = EncryptedOauthToken(
                encryptedAccessToken,
                encryptedRefreshToken,
                oauthToken.expirationDate,
                oauthToken.refreshExpirationDate,
                oauthToken.type
            )
            // On this branch any older plain token under token_preference stays, but oauthToken
            // reads the encoded key first, so it is shadowed.
            dataSource.put("encrypted_token_preference", encryptedOauthToken)
        } else {
            // Encryption failed: keep the token unencrypted
            dataSource.remove("encrypted_token_preference")
            dataSource.put("token_preference", oauthToken)
        }
    }

    /**
     * Same encode-or-fall-back scheme as storeOauthToken, but on Salesforce keys, so the two slots
     * never overwrite each other.
     */
    override fun storeOauth2TokenSalesforce(oauthToken: OauthToken) {
        val encryptedAccessToken = CredentialEncoder.encode(oauthToken.accessToken)
        val encryptedRefreshToken = CredentialEncoder.encode(oauthToken.refreshToken)
        if (encryptedAccessToken != null && encryptedRefreshToken != null) {
            val encryptedOauthToken = EncryptedOauthToken(
                encryptedAccessToken,
                encryptedRefreshToken,
                oauthToken.expirationDate,
                oauthToken.refreshExpirationDate,
                oauthToken.type
            )
            dataSource.put("encrypted_token_salesforce_preference", encryptedOauthToken)
        } else {
            dataSource.remove("encrypted_token_salesforce_preference")
            dataSource.put("token_salesforce_preference", oauthToken)
        }
    }

    /**
     * Stored as given; userCredentials later runs the crd_preference value through
     * CredentialEncoder.decode, so it must be a value decode accepts.
     */
    override fun setUserCredentials(user: String, credential: String) {
        dataSource.put("urs_preference", user)
        dataSource.put("crd_preference", credential)
    }

    override fun setSkipFingerprintRegister(skipFingerprintRegister: Boolean) {
        dataSource.put("skip_fingerprint_register", skipFingerprintRegister)
    }

    override fun hasSkipFingerprintRegister(): Boolean {
        // Never written means false.
        return dataSource.get("skip_fingerprint_register", Boolean::class.java) ?: false
    }

    /**
     * Falls back to the plain key when the encoded key is absent or either field fails to decode.
     * For example, a stored encoded token whose refresh token decodes to null is ignored, and the
     * plain token, or null, is returned.
     */
    override val oauthToken: OauthToken? get() {
        val savedEncryptedOauth =
            getSavedEncryptedOauth("encrypted_token_preference")
                ?: return dataSource.get("token_preference", OauthToken::class.java)
        return savedEncryptedOauth
    }

    override val oauthTokenSF: OauthToken? get() {
        val savedEncryptedOauth =
            getSavedEncryptedOauth("encrypted_token_salesforce_preference")
                ?: return dataSource.get("token_salesforce_preference", OauthToken::class.java)
        return savedEncryptedOauth
    }

    /**
     * Returns null both for a missing key and for a failed decode, so callers cannot tell the two
     * apart.
     */
    private fun getSavedEncryptedOauth(key: String): OauthToken? {
        val encryptedOauthToken =
            dataSource.get(key, EncryptedOauthToken::class.java)
        if (encryptedOauthToken != null) {
            val accessToken = CredentialEncoder.decode(encryptedOauthToken.accessToken)
            val refreshToken = CredentialEncoder.decode(encryptedOauthToken.refreshToken)
            if (accessToken == null || refreshToken == null) return null
            return OauthToken(
                accessToken,
                refreshToken,
                encryptedOauthToken.expirationDate,
                encryptedOauthToken.refreshExpirationDate,
                encryptedOauthToken.type
            )
        }
        return null
    }

    override fun clearToken() {
        dataSource.removeAll("token_preference", "encrypted_token_preference")
    }

    override fun clearTokenSF() {
        dataSource.removeAll("token_salesforce_preference", "encrypted_token_salesforce_preference")
    }

    /**
     * Besides the main token and credentials, this also drops the profile and ROLE_IBERIA; its
     * only caller is logout.
     */
    private fun clearUserInfo() {
        dataSource.removeAll(
            "token_preference", "encrypted_token_preference",
            "urs_preference", "crd_preference", "complete_user_preference", "ROLE_IBERIA"
        )
    }

    /**
     * Reads the same complete_user_preference entry that saveUserInfo and rawUser use, but as
     * UserDTO.
     */
    override val userInfo: UserDTO? get() {
        return dataSource.get("complete_user_preference", UserDTO::class.java)
    }

    override var isSalesforceCustomerRegistered: Boolean get() {
        return dataSource.get("SALESFORCE_REGISTERED", Boolean::class.java) ?: false

    }

    set(value) {
        dataSource.put("SALESFORCE_REGISTERED", value)
    }

    override fun saveUserInfo(userInfo: GetCompleteUserResponse) {
        dataSource.put("complete_user_preference", userInfo)
    }

    override val rawUser: GetCompleteUserResponse? get() {
        return dataSource.get("complete_user_preference", GetCompleteUserResponse::class.java)
    }

    /**
     * Widget copy under its own key; clearWidgets removes it on logout.
     */
    override fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse) {
        dataSource.put("WIDGET_IBPLUS", userInfo)
    }

    override fun areUserCredentialsPresent(): Boolean {
        return dataSource.contains("urs_preference") && dataSource.contains("crd_preference")
    }

    override fun areUserSFTokenPresent(): Boolean {
        // Either stored form counts, whether or not the encoded one would decode.
        return (dataSource.contains("token_salesforce_preference")
                || dataSource.contains("encrypted_token_salesforce_preference"))
    }

    /**
     * clearTokenSF is needed because clearUserInfo only removes the main token keys.
     */
    override fun logout() {
        clearUserInfo()
        clearTokenSF()
        clearWidgets()
        clearBlacklist()
        dataSource.remove("complete_user_preference")
    }

    /**
     * A missing list starts empty. distinct keeps one copy of each locator, so adding an existing
     * "ABC123" leaves the list unchanged.
     */
    override fun addToBlacklist(locator: String) {
        var blacklist = dataSource.getList("bookings_blacklist", String::class.java)?.toMutableList()
        if (blacklist == null) {
            blacklist = arrayListOf()
        }
        blacklist.add(locator)
        dataSource.putList("bookings_blacklist", blacklist.distinct(), String::class.java)
    }

    private fun clearWidgets() {
        dataSource.removeAll(
            "WIDGET_UPCOMING_FLIGHTS",
            "WIDGET_IBPLUS"
        )
    }

    private fun clearBlacklist() {
        dataSource.removeAll("bookings_blacklist")
    }

    override fun setAppRatingShown() {
        dataSource.put("apprating_shown", true)
    }

    override fun isAppRatingShown(): Boolean {
        // A missing key or a stored null both give false.
        return if (dataSource.contains("apprating_shown")) {
            dataSource.get("apprating_shown", Boolean::class.java) ?: false
        } else {
            false
        }
    }

    /**
     * All three keys are required. unregisterFingerprint removes only the password and IV, so
     * afterwards this is false while userId still returns PREF_USER.
     */
    override fun isFingerprintRegistered(): Boolean {
        return dataSource.contains("PREF_USER") &&
                dataSource.contains("PREF_ENCRYPTED_PASS") &&
                dataSource.contains("PREF_ENCRYPTED_PASS_IV")
    }

    /**
     * Shares the PREF_USER key with storeUserFingerprintCredentials, so either write replaces the
     * other.
     */
    override var userId: String? get() = dataSource.get("PREF_USER", String::class.java)
    set(id) = dataSource.put("PREF_USER", id)
    override val encryptedUserPassword: String? get() =
        dataSource.get("PREF_ENCRYPTED_PASS", String::class.java)

    override val encryptedPassIV: String? get() =
        dataSource.get("PREF_ENCRYPTED_PASS_IV", String::class.java)

    override fun storeUserFingerprintCredentials(
        user: String,
        encryptedPassword: String,
        IV: String
    ) {
        dataSource.put("PREF_USER", user)
        dataSource.put("PREF_ENCRYPTED_PASS", encryptedPassword)
        dataSource.put("PREF_ENCRYPTED_PASS_IV", IV)
    }

    override fun unregisterFingerprint() {
        dataSource.remove("PREF_ENCRYPTED_PASS")
        dataSource.remove("PREF_ENCRYPTED_PASS_IV")
    }

    /**
     * Reads as an empty string when never set.
     */
    override var memberId: String set(value) =
        dataSource.put("memberId", value)

    get() =
        dataSource.get("memberId",String::class.java) ?: ""

    /**
     * Empty string when absent; logout removes this key through clearUserInfo.
     */
    override var roleIberia: String get() =
        dataSource.get("ROLE_IBERIA", String::class.java) ?: ""

    set(value) =
        dataSource.put("ROLE_IBERIA", value)

}
