/*
 * Logs a user in through the remote data source and saves the returned auth and Salesforce tokens
 * locally. It then reads the member id and role from the JWT body of the auth token and stores
 * them too. Any failure on this path ends as a failed Result through asResult and
 * AuthRepositoryErrorHandler.
 */
package com.quanorex.android.data.core.repository

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.jwtBodyToJsonObject
import com.quanorex.android.data.core.datasource.AuthDataSource
import com.quanorex.android.data.core.user.UserLocalDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import com.quanorex.android.domain.common.repository.login.AuthRepository
import com.squareup.moshi.Moshi
import org.json.JSONException
import java.io.IOException
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authDataSource: AuthDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val moshi: Moshi
) : AuthRepository {

    companion object {
        private const val ROLES = "roles"
        private const val REALM_ACCESS = "realm_access"
        private const val PREFERRED_USERNAME = "preferred_username"
    }

    /**
     * On success the Result holds the member id. Any IOException thrown in this block is not a
     * Network exception, so the error handler passes it on to RepositoryErrorHandler.
     */
    override suspend fun login(name: String, secret: String): Result<String> =
        asResult(AuthRepositoryErrorHandler::handle) {
            val tokenWithSFResponseDTO = authDataSource.login(name, secret)

            // Both tokens are saved before the claims are checked, so a later failure leaves them
            // in local storage.
            val tokenIberia = tokenWithSFResponseDTO.getIbisOauthToken(OauthTokenType.PASSWORD)
            userLocalDataSource.storeOauthToken(tokenIberia)

            val tokenSalesforce = tokenWithSFResponseDTO.getSalesforceOauthToken(OauthTokenType.PASSWORD)
            userLocalDataSource.storeOauth2TokenSalesforce(tokenSalesforce)

            // The member id is stored before the role is read, so a missing role still fails the
            // login after memberId has been written.
            getMemberIdFromToken(tokenIberia)?.also { memberId ->
                userLocalDataSource.memberId = memberId
                getAndSaveRoleIberiaFromToken(tokenIberia)
            } ?: throw IOException("Error getting member id from token")
        }

    @Suppress("TooGenericExceptionCaught")
    private fun getMemberIdFromToken(oauthToken: OauthToken): String? {
        val preferredUsername = try {
            // org.json's getString throws when preferred_username is absent, which is turned into
            // an IOException. A null JWT body instead gives null.
            oauthToken.accessToken.jwtBodyToJsonObject()
                ?.getString(PREFERRED_USERNAME)
        } catch (jSONException: JSONException) {
            throw IOException("Error getting member id from token")
        }
        // If this returns null, login throws an IOException.
        return StringUtils.parseStringLength(preferredUsername, 14)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun getAndSaveRoleIberiaFromToken(oauthToken: OauthToken) {
        // Tokens of type CLIENT return here without a role being stored.
        if (oauthToken.type == OauthTokenType.CLIENT) return

        val rolesJson: String?
        try {
            // getString returns a JSON array claim as its text, for example ["ROLE_IBERIA_PLUS"],
            // which Moshi then parses into an array below.
            rolesJson = oauthToken.accessToken.jwtBodyToJsonObject()
                ?.getJSONObject(REALM_ACCESS)
                ?.getString(ROLES)
        } catch (jSONException: JSONException) {
            throw IOException("Error getting role from tokenSF1")
        }
        val roles = moshi.adapter(Array<String>::class.java).fromJson(rolesJson ?: "")
        // PLUS is checked first, so a token with both roles, for example
        // ["ROLE_IBERIA_ZERO","ROLE_IBERIA_PLUS"], stores ROLE_IBERIA_PLUS.
        when {
            roles?.contains("ROLE_IBERIA_PLUS") == true -> {
                userLocalDataSource.roleIberia = "ROLE_IBERIA_PLUS"
            }

            roles?.contains("ROLE_IBERIA_ZERO") == true -> {
                userLocalDataSource.roleIberia = "ROLE_IBERIA_ZERO"
            }

            else -> {
                // A token with neither role, or with no roles array, makes the whole login fail.
                throw IOException("Error getting role from tokenSF2")
            }
        }
    }
}
