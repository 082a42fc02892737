/*
 * Declares the on-device store for the user's session: login credentials, two OAuth tokens, cached
 * profile data, fingerprint credentials, member and role strings, a booking blacklist, and a few
 * boolean flags.
 */
package com.quanorex.android.data.datasource.user

import com.quanorex.android.data.dto.user.UserDTO
import com.quanorex.android.domain.entities.auth.OauthToken
import com.quanorex.android.domain.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.entities.user.UserCredentials

interface UserLocalDataSource {

    /**
     * True when a stored credential pair or the second OAuth token is present.
     */
    fun isUserLogged(): Boolean

    fun setMemberId(value: String)

    fun getMemberId(): String

    fun setRoleIberia(value: String)

    fun getRoleIberia(): String

    /**
     * Null when either part of the credential pair is missing or cannot be decoded.
     */
    fun getUserCredentials(): UserCredentials?

    fun storeOauthToken(oauthToken: OauthToken)

    fun setUserCredentials(user: String?, credential: String)

    /**
     * Clears the session data. Fingerprint data, member id and flags are not part of it.
     */
    fun logout()

    fun storeOauth2TokenSalesforce(oauthToken: OauthToken)

    fun storeOauth2TokenSalesforceAccessToken(token: String)

    fun getOauthToken(): OauthToken?

    fun getOauthTokenSF(): OauthToken?

    fun clearToken()

    fun getUserInfo(): UserDTO?

    fun saveUserInfo(userInfo: GetCompleteUserResponse)

    fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse)

    fun isSalesforceCustomerRegistered(): Boolean

    fun setSalesforceCustomerRegistered(value: Boolean)

    fun areUserCredentialsPresent(): Boolean

    fun areUserSFTokenPresent(): Boolean

    fun addToBlacklist(locator: String)

    fun setAppRatingShown()

    fun isAppRatingShown(): Boolean

    fun isFingerprintRegistered(): Boolean

    fun getUserId(): String?

    fun setUserId(id: String?)

    /**
     * The encrypted password and its IV are read separately, and both are needed to use the
     * fingerprint login.
     */
    fun getEncryptedUserPassword(): String?

    fun getEncryptedPassIV(): String?

    fun storeUserFingerprintCredentials(user: String?, encryptedPassword: String, IV: String)

    fun unregisterFingerprint()

    fun setSkipFingerprintRegister(skipFingerprintRegister: Boolean)

    fun hasSkipFingerprintRegister(): Boolean
}
