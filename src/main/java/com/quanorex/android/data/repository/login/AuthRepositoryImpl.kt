/*
 * Logs a user in with a name and secret, and stores the IBIS and Salesforce OAuth tokens it
 * returns. It then reads the member id and Iberia role from the JWT body of the IBIS access token
 * and saves both. Claim failures are raised as IOException inside the asResult block, which is
 * given AuthRepositoryErrorHandler::handle.
 */
package com.quanorex.android.data.repository.login

import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.jwtBodyToJsonObject
import com.quanorex.android.data.core.datasource.AuthDataSource
import com.quanorex.android.data.core.user.UserLocalDataSource
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import com.quanorex.android.domain.repository.login.AuthRepository
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import org.json.JSONException

/**
 * AuthRepository implementation
 */
class AuthRepositoryImpl @Inject constructor(
    private val authDataSource: AuthDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val moshi: Moshi
) : AuthRepository {

    override suspend fun login(name: String, secret: String): Result<String> =
        asResult(AuthRepositoryErrorHandler::handle) {
            val usernamePassToken = authDataSource.login(name, secret)
            val ibisOauthToken =
                usernamePassToken.getIbisOauthToken(OauthTokenType.PASSWORD)
            // Both tokens are stored before the member id is checked, so they remain stored even
            // when login then throws.
            userLocalDataSource.storeOauthToken(ibisOauthToken)
            userLocalDataSource.storeOauth2TokenSalesforce(
                usernamePassToken.getSalesforceOauthToken(
                    OauthTokenType.PASSWORD
                )
            )

            // A null member id fails the login with IOException. Otherwise the id is saved, the
            // role is read and saved, and the id becomes the Result value.
            getMemberIdFromToken(ibisOauthToken)?.let {
                userLocalDataSource.memberId = it
                getAndSaveRoleIberiaFromToken(ibisOauthToken)
                it
            } ?: throw IOException("Error getting member id from token")
        }

    /**
     * function to get memberId from the token ('preferred_username' node).
     */
    private fun getMemberIdFromToken(oauth2Token: OauthToken): String? {
        // A missing preferred_username key raises JSONException, which is rethrown as IOException.
        // A JWT body that cannot be read gives null instead.
        val memberId = try {
            oauth2Token.accessToken.jwtBodyToJsonObject()
                ?.run {
                    getString(PREFERRED_USERNAME)
                }
        } catch (e: JSONException) {
            throw IOException("Error getting member id from token")
        }
        return StringUtils.parseStringLength(memberId, 14)
    }

    private fun getAndSaveRoleIberiaFromToken(oauth2Token: OauthToken) {
        // CLIENT tokens skip the role lookup and leave roleIberia unchanged.
        if (oauth2Token.type == OauthTokenType.CLIENT) return
        val roleList = try {
            oauth2Token.accessToken.jwtBodyToJsonObject()
                ?.run {
                    getJSONObject(REALM_ACCESS).getString(ROLES)
                }
        } catch (e: JSONException) {
            throw IOException("Error getting role from tokenSF1")
        }
        // The roles claim is read as a string and then parsed by Moshi as a JSON array of strings.
        val role = moshi.adapter(Array<String>::class.java).fromJson(roleList ?: "")
        // PLUS is checked first, so ["ROLE_IBERIA_PLUS","ROLE_IBERIA_ZERO"] stores PLUS and
        // ["ROLE_IBERIA_ZERO"] stores ZERO. A list with neither role throws.
        when {
            role?.contains("ROLE_IBERIA_PLUS") == true -> {
                userLocalDataSource.roleIberia = "ROLE_IBERIA_PLUS"
            }
            role?.contains("ROLE_IBERIA_ZERO") == true -> {
                userLocalDataSource.roleIberia = "ROLE_IBERIA_ZERO"
            }
            else -> {
                throw IOException("Error getting role from tokenSF2")
            }
        }
    }

    companion object {
        private const val PREFERRED_USERNAME = "preferred_username"
        private const val REALM_ACCESS = "realm_access"
        private const val ROLES = "roles"
    }
}
