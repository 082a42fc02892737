/*
 * Maps each user-session item to a fixed key in SharedPreferencesDataSource, which does all
 * storage and JSON conversion. Checks for presence use contains, so a value that exists but cannot
 * be parsed still counts as present. Reads fall back to null, false or an empty string when a key
 * is missing. Logout brings together several private clearing helpers. Those helpers remove login
 * data, the first token, cached profile and widget entries, and the blacklist. They keep the
 * second OAuth token, the fingerprint keys, member id and the boolean flags.
 */
package com.quanorex.android.data.datasource.user

import app.security.credentials.CredentialDecryptor
import com.quanorex.android.data.datasource.sharedPreferences.SharedPreferencesDataSource
import com.quanorex.android.data.dto.user.UserDTO
import com.quanorex.android.domain.entities.auth.OauthToken
import com.quanorex.android.domain.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.entities.user.UserCredentials
import javax.inject.Inject

class UserLocalDataSourceImpl @Inject constructor(
    private val dataSource: SharedPreferencesDataSource
) : UserLocalDataSource {

    /**
     * Only checks that keys exist, without parsing them. Stored credentials or the second token
     * alone are enough to return true.
     */
    override fun isUserLogged(): Boolean {
        return (dataSource.contains("urs_preference") && dataSource.contains("crd_preference")) ||
            dataSource.contains("token_salesforce_preference")
    }

    /**
     * Both keys must exist before decryption is tried.
     */
    override fun getUserCredentials(): UserCredentials? {
        val user = dataSource.get("urs_preference", String::class.java)
        val credential = dataSource.get("crd_preference", String::class.java)
        return if (user != null && credential != null) {
            try {
                val secret = CredentialDecryptor.decrypt(credential)
                UserCredentials(user, secret)
            } catch (e: Exception) {
                // A credential that CredentialDecryptor cannot decrypt triggers a full logout, so
                // the broken pair is not returned again.
                logout()
                null
            }
        } else {
            null
        }
    }

    override fun storeOauthToken(oauthToken: OauthToken) {
        dataSource.put("token_preference", oauthToken)
    }

    override fun storeOauth2TokenSalesforce(oauthToken: OauthToken) {
        dataSource.put("token_salesforce_preference", oauthToken)
    }

    override fun storeOauth2TokenSalesforceAccessToken(token: String) {
        dataSource.put("token_salesforce_preference_test", token)
    }

    /**
     * A null user stores a null string, which removes urs_preference, so areUserCredentialsPresent
     * then returns false even though crd_preference is written.
     */
    override fun setUserCredentials(user: String?, credential: String) {
        dataSource.put("urs_preference", user)
        dataSource.put("crd_preference", credential)
    }

    override fun setSkipFingerprintRegister(skipFingerprintRegister: Boolean) {
        dataSource.put("skip_fingerprint_register", skipFingerprintRegister)
    }

    override fun hasSkipFingerprintRegister(): Boolean {
        return dataSource.get("skip_fingerprint_register", Boolean::class.java) ?: false
    }

    override fun getOauthToken(): OauthToken? =
        dataSource.get("token_preference", OauthToken::class.java)

    override fun getOauthTokenSF(): OauthToken? =
        dataSource.get("token_salesforce_preference", OauthToken::class.java)

    /**
     * Only the first token is removed. The second OAuth token stays stored.
     */
    override fun clearToken() {
        dataSource.removeAll("token_preference")
    }

    /**
     * Besides the credentials and cached profile, this also drops the role string, so
     * getRoleIberia returns an empty string afterwards.
     */
    private fun clearUserInfo() {
        dataSource.removeAll("token_preference", "urs_preference", "crd_preference", "complete_user_preference", "ROLE_IBERIA")
    }

    override fun getUserInfo(): UserDTO? =
        dataSource.get("complete_user_preference", UserDTO::class.java)

    override fun isSalesforceCustomerRegistered(): Boolean =
        dataSource.get("SALESFORCE_REGISTERED", Boolean::class.java) ?: false

    override fun setSalesforceCustomerRegistered(value: Boolean) {
        dataSource.put("SALESFORCE_REGISTERED", value)
    }

    override fun saveUserInfo(userInfo: GetCompleteUserResponse) {
        dataSource.put("complete_user_preference", userInfo)
    }

    override fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse) {
        dataSource.put("WIDGET_IBPLUS", userInfo)
    }

    override fun areUserCredentialsPresent(): Boolean =
        dataSource.contains("urs_preference") && dataSource.contains("crd_preference")

    override fun areUserSFTokenPresent(): Boolean = dataSource.contains("token_salesforce_preference")

    /**
     * Clears user info, the first token, both widget entries and the blacklist. The second OAuth
     * token stays, so isUserLogged can still return true after logout when that token is stored.
     */
    override fun logout() {
        clearUserInfo()
        clearToken()
        clearWidgets()
        clearBlacklist()
        dataSource.remove("complete_user_preference")
    }

    /**
     * Reads the list, appends the locator, and writes it back without duplicates. For example,
     * stored ["A","B"] plus "A" is stored as ["A","B"]. A missing or unparseable list starts
     * empty.
     */
    override fun addToBlacklist(locator: String) {
        val list = dataSource.getList("bookings_blacklist", String::class.java)?.toMutableList() ?: mutableListOf()
        list.add(locator)
        dataSource.putList("bookings_blacklist", list.distinct(), String::class.java)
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

    /**
     * The elvis operator binds tighter than &&, so this reads as contains && (get ?: false). A
     * stored false or an unparseable value, which get also evicts, gives false.
     */
    override fun isAppRatingShown(): Boolean {
        return dataSource.contains("apprating_shown") &&
            dataSource.get("apprating_shown", Boolean::class.java) ?: false
    }

    /**
     * All three fingerprint keys must exist. Their contents are not checked.
     */
    override fun isFingerprintRegistered(): Boolean {
        return dataSource.contains("PREF_USER") &&
            dataSource.contains("PREF_ENCRYPTED_PASS") &&
            dataSource.contains("PREF_ENCRYPTED_PASS_IV")
    }

    override fun getUserId(): String? {
        return dataSource.get("PREF_USER", String::class.java)
    }

    override fun setUserId(id: String?) {
        dataSource.put("PREF_USER", id)
    }

    override fun getEncryptedUserPassword(): String? {
        return dataSource.get("PREF_ENCRYPTED_PASS", String::class.java)
    }

    override fun getEncryptedPassIV(): String? {
        return dataSource.get("PREF_ENCRYPTED_PASS_IV", String::class.java)
    }

    /**
     * A null user removes PREF_USER, so isFingerprintRegistered stays false even after the
     * password and IV are written.
     */
    override fun storeUserFingerprintCredentials(
        user: String?,
        encryptedPassword: String,
        IV: String
    ) {
        dataSource.put("PREF_USER", user)
        dataSource.put("PREF_ENCRYPTED_PASS", encryptedPassword)
        dataSource.put("PREF_ENCRYPTED_PASS_IV", IV)
    }

    /**
     * PREF_USER is kept, so getUserId still returns the user while isFingerprintRegistered becomes
     * false.
     */
    override fun unregisterFingerprint() {
        dataSource.remove("PREF_ENCRYPTED_PASS")
        dataSource.remove("PREF_ENCRYPTED_PASS_IV")
    }

    /**
     * A missing member id is reported as an empty string rather than null.
     */
    override fun getMemberId(): String = dataSource.get("memberId", String::class.java) ?: ""

    override fun setMemberId(value: String) {
        return dataSource.put("memberId", value)
    }

    override fun getRoleIberia(): String = dataSource.get("ROLE_IBERIA", String::class.java) ?: ""

    override fun setRoleIberia(value: String) {
        return dataSource.put("ROLE_IBERIA", value)
    }
}
