/*
 * Declares local storage for the signed-in user: the cached profile, two OAuth tokens, login and
 * fingerprint credentials, and flags for app rating and skipping fingerprint registration. Saving
 * takes a GetCompleteUserResponse, while userInfo exposes a UserDTO, so each implementation does
 * that conversion.
 */
package com.quanorex.android.data.core.user

import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.common.entities.user.UserCredentials

interface UserLocalDataSource {

    val userInfo: UserDTO?
    val rawUser: GetCompleteUserResponse?
    val oauthToken: OauthToken?
    val oauthTokenSF: OauthToken?
    val userCredentials: UserCredentials?
    val encryptedUserPassword: String?
    val encryptedPassIV: String?

    fun saveUserInfo(userInfo: GetCompleteUserResponse)
    fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse)
    fun storeOauthToken(oauthToken: OauthToken)
    fun storeOauth2TokenSalesforce(oauthToken: OauthToken)
    fun setUserCredentials(user: String, credential: String)
    /**
     * The password arrives already encrypted, and its IV is stored beside it; both come back
     * through encryptedUserPassword and encryptedPassIV and are needed together.
     */
    fun storeUserFingerprintCredentials(user: String, encryptedPassword: String, encryptedPassIV: String)
    fun unregisterFingerprint()
    fun clearToken()
    fun clearTokenSF()
    fun setAppRatingShown()
    fun areUserCredentialsPresent(): Boolean
    fun hasSkipFingerprintRegister(): Boolean
    fun setSkipFingerprintRegister(skipFingerprintRegister: Boolean)
    fun isAppRatingShown(): Boolean
    fun areUserSFTokenPresent(): Boolean
    fun isFingerprintRegistered(): Boolean
    fun isUserLogged(): Boolean
    fun logout()
    fun addToBlacklist(locator: String)
    /**
     * memberId and roleIberia are non-null, unlike userId, so an implementation must return some
     * value even when no user is stored.
     */
    var memberId: String
    var roleIberia: String
    var userId: String?
    var isSalesforceCustomerRegistered: Boolean

}
