/*
 * Attaches an OAuth bearer token to each request that passes through OkHttp. It picks the token
 * from the stored one, a refresh of it, a new user token from stored credentials or a stored SF
 * token, or a client-credentials token. intercept reads the stored tokens from UserLocalDataSource
 * and either sends the request as is or routes it through obtainOauthTokenAndProceed and
 * obtainOauthToken. Each token call blocks on a Retrofit request and maps the HTTP status to a
 * token, an AuthException or an IOException. All token, member id and role state is kept in
 * localDataSource; this class holds only the environment-selected secrets.
 */
package com.quanorex.android.data.interceptors

import com.akamai.botman.CYFMonitor
import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.utils.EncodingUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.jwtBodyToJsonObject
import com.quanorex.android.data.datasource.user.UserLocalDataSource
import com.quanorex.android.data.interceptors.exceptions.AuthException
import com.quanorex.android.data.interceptors.exceptions.ExpiredPasswordException
import com.quanorex.android.data.services.auth.LoginCompleteRequest
import com.quanorex.android.data.services.auth.OauthService
import com.quanorex.android.data.services.auth.OauthTokenErrorResponseDTO
import com.quanorex.android.data.services.auth.OauthTokenResponseDTO
import com.quanorex.android.data.services.auth.OauthTokensWithSFResponseDTO
import com.quanorex.android.data.services.auth.OauthWithSFService
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.domain.entities.auth.OauthToken
import com.quanorex.android.domain.entities.user.UserCredentials
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import timber.log.Timber

/**
 * One instance serves every call; it caches no token itself and reads the stored tokens again on
 * each intercept.
 */
@Singleton
class OauthInterceptor @Inject constructor(
    private val oauthService: OauthService,
    private val oauthWithSFService: OauthWithSFService,
    private val encodingUtils: EncodingUtils,
    private val localDataSource: UserLocalDataSource,
    private val moshi: Moshi,
) : Interceptor {

    /**
     * Stored Base64-encoded; each Basic header decodes it and pairs it with CLIENT_ID before
     * encoding again.
     */
    private val clientSecret: String
    /**
     * Already an encoded pair, used directly after "Basic " when requesting web tokens.
     */
    private val webCredentials: String

    /**
     * Evaluated once at construction, so a later change to Environment.currentEnvironment does not
     * update these fields.
     */
    init {
        clientSecret = clientSecretForEnvironment()
        webCredentials = webCredentialsForEnvironment()
    }

    /**
     * PROD gets one value and every other environment shares the second.
     */
    private fun clientSecretForEnvironment(): String = when (Environment.currentEnvironment) {
        AppEnvironment.Environments.PROD -> "MDhhYjliOGYtYjdiMi00OGNkLWE0YWUtYjgzN2UzNzcwZjNm"
        else -> "MTc5YzZmMTgtNTBlMC00YTI2LWJhMDEtZWJhZWYzNzFjNTJh"
    }

    private fun webCredentialsForEnvironment(): String = when (Environment.currentEnvironment) {
        AppEnvironment.Environments.PROD -> "aWJlcmlhX3dlYjo5ZGM4NzZjYi0xMDVkLTQ4MWItODM4Yy01NGUyNGQ3NDEwYzk="
        else -> "aWJlcmlhX3dlYjphOWQ4NjRiZi1jY2Y2LTQwODctYTJmMS1hMzI1YWEyNGIxMWE="
    }

    /**
     * Decides per request whether the stored access token can be sent or a token must be obtained
     * first, and adds it as an Authorization header in either case.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val oauthToken = localDataSource.getOauthToken()
        val oauthTokenSF = localDataSource.getOauthTokenSF()
        val originalRequest = chain.request()
        // A missing or expired SF token, a missing stored token or an expired refresh token all
        // pass null, so obtainOauthToken skips the refresh branch and gets a new token from
        // credentials, the SF token or client credentials.
        return if (oauthTokenSF == null || oauthTokenSF.isExpired() || oauthToken == null || oauthToken.isRefreshExpired()) {
            obtainOauthTokenAndProceed(chain, originalRequest, null)
        } else {
            when {
                // The access token has expired but its refresh token has not, so the previous
                // token is passed to let obtainOauthToken try a refresh first.
                oauthToken.isExpired() -> {
                    Timber.i("OauthInterceptor oauthToken is null or expired, obtaining new one")
                    obtainOauthTokenAndProceed(chain, originalRequest, oauthToken)
                }
                // For example, a CLIENT token stored while user credentials exist fails this
                // check; obtainOauthToken then clears it and gets a PASSWORD token instead.
                !isTokenTypeCorrect(oauthToken) -> {
                    obtainOauthTokenAndProceed(chain, originalRequest, oauthToken)
                }
                else -> {
                    val response = chain.proceed(
                        originalRequest.newBuilder()
                            .addHeader(AUTHORIZATION, "$BEARER${oauthToken.accessToken}").build()
                    )
                    // Only the first attempt is retried; the response from the retry is returned
                    // as is, even if it is another 401.
                    if (response.code == 401) {
                        clearToken()
                        Timber.i("OauthInterceptor Service responded with httpCode 401(Unauthorized), obtaining new token")
                        // OkHttp needs the earlier response closed before the same chain can
                        // proceed again.
                        response.close()
                        obtainOauthTokenAndProceed(chain, originalRequest, oauthToken)
                    } else {
                        response
                    }
                }
            }
        }
    }

    /**
     * Any exception from obtaining the token passes out of intercept, and the request is then not
     * sent.
     */
    private fun obtainOauthTokenAndProceed(
        chain: Interceptor.Chain,
        originalRequest: Request,
        previousOauthToken: OauthToken?,
    ): Response {
        val oauthToken = runBlocking { obtainOauthToken(previousOauthToken) }
        return chain.proceed(
            originalRequest.newBuilder()
                .addHeader(AUTHORIZATION, "$BEARER${oauthToken.accessToken}").build()
        )
    }

    /**
     * Tries the branches in a fixed order: refresh the previous token, then stored user
     * credentials, then the stored SF token, then client credentials. Each new token is saved
     * before it is returned.
     */
    private fun obtainOauthToken(prevOauthToken: OauthToken?): OauthToken {
        val token: OauthToken?
        if (!isTokenTypeCorrect(prevOauthToken)) {
            clearToken()
            token = null
        } else {
            token = prevOauthToken
        }
        return when {
            token != null -> {
                val oauthToken = try {
                    val newOauthTokenDto = refreshToken(token)
                    // The refreshed token keeps the type of the token it replaces.
                    val oauthToken = newOauthTokenDto.toDomain(token.type)
                    saveToken(oauthToken)
                    getAndSaveRoleIberiaFromToken(oauthToken)
                    oauthToken
                } catch (e: AuthException.RefreshTokenExpired) {
                    clearToken()
                    obtainOauthToken(null)
                } catch (e: IOException) {
                    clearToken()
                    obtainOauthToken(null)
                }
                oauthToken
            }
            // The combined reply carries both tokens; the SF token is stored separately, and
            // member id and role come from the main token.
            localDataSource.areUserCredentialsPresent() -> {
                Timber.d("Obtaning new User Token")
                // The presence check passed but loading failed, which is reported as an
                // IOException.
                val userCredentials = localDataSource.getUserCredentials() ?: throw IOException("Error loading userCredentials")
                val response = obtainNewUserToken(userCredentials, prevOauthToken?.accessToken)
                val oauthToken: OauthToken = response.getIbisOauthToken(OauthToken.Type.PASSWORD)
                saveToken(oauthToken)
                saveSFToken(response.getSalesforceOauthToken(OauthToken.Type.PASSWORD))
                getAndSaveMemberIdFromToken(oauthToken)
                getAndSaveRoleIberiaFromToken(oauthToken)
                oauthToken
            }
            localDataSource.areUserSFTokenPresent() -> {
                Timber.d("Obtaning new User Token")
                val response = obtainNewUserTokenWithSalesforce()
                val oauthToken: OauthToken = response.toDomain(OauthToken.Type.PASSWORD)
                saveToken(oauthToken)
                getAndSaveMemberIdFromToken(oauthToken)
                getAndSaveRoleIberiaFromToken(oauthToken)
                oauthToken
            }
            else -> {
                Timber.d("Obtaning new Client Token")
                val clientOauthToken = obtainNewClientToken().toDomain(OauthToken.Type.CLIENT)
                saveToken(clientOauthToken)
                clientOauthToken
            }
        }
    }

    /**
     * Reads preferred_username from the JWT body and stores what StringUtils.parseStringLength
     * returns for length 14. A JSONException, or a null result from that helper, becomes an
     * IOException.
     */
    private fun getAndSaveMemberIdFromToken(token: OauthToken) {
        val preferredUsername = try {
            token.accessToken.jwtBodyToJsonObject()?.getString("preferred_username")
        } catch (e: JSONException) {
            throw IOException("Error getting member id from token")
        }
        val memberId = StringUtils.parseStringLength(preferredUsername, 14)
        if (memberId != null) {
            localDataSource.setMemberId(memberId)
        } else {
            throw IOException("Error getting member id from token")
        }
    }

    /**
     * The roles claim is read as a string and then parsed by Moshi as a JSON array. For example,
     * ["ROLE_IBERIA_ZERO","x"] stores ROLE_IBERIA_ZERO. PLUS is checked first, so a token with
     * both roles stores PLUS, and one with neither throws.
     */
    private fun getAndSaveRoleIberiaFromToken(token: OauthToken) {
        if (token.type == OauthToken.Type.CLIENT) return
        val rolesJson = try {
            token.accessToken.jwtBodyToJsonObject()?.getJSONObject("realm_access")?.getString("roles")
        } catch (e: JSONException) {
            throw IOException("Error getting role from tokenSF1")
        }
        val adapter = moshi.adapter(Array<String>::class.java)
        val roles = if (rolesJson != null) adapter.fromJson(rolesJson) else null
        if (roles?.contains("ROLE_IBERIA_PLUS") == true) {
            localDataSource.setRoleIberia("ROLE_IBERIA_PLUS")
        } else if (roles?.contains("ROLE_IBERIA_ZERO") == true) {
            localDataSource.setRoleIberia("ROLE_IBERIA_ZERO")
        } else {
            throw IOException("Error getting role from tokenSF2")
        }
    }

    /**
     * Sends the stored name and secret, with the previous access token as a Bearer header. The
     * reply is returned without any status check here.
     */
    private fun obtainNewUserToken(
        userCredentials: UserCredentials,
        previousToken: String?,
    ): OauthTokensWithSFResponseDTO = runBlocking {
        encodingUtils.decodeBase64(clientSecret)
        val authorization = "$BEARER$previousToken"
        return@runBlocking oauthWithSFService.getUserOauthToken(CYFMonitor.getSensorData(), authorization, LoginCompleteRequest(userCredentials.name, userCredentials.secret))
    }

    /**
     * Trades the stored SF access token for a user token. It sends the token as the client
     * assertion, with a Basic header built from CLIENT_ID and the decoded secret.
     */
    private fun obtainNewUserTokenWithSalesforce(): OauthTokenResponseDTO = runBlocking {
        val secret = encodingUtils.decodeBase64(clientSecret)
        val authorizationClear = "$CLIENT_ID:$secret"
        val authorization = "Basic ${encodingUtils.encodeToBase64(authorizationClear)}"
        localDataSource.getOauthTokenSF()
        localDataSource.getOauthTokenSF()?.accessToken
        // With no SF token stored, an empty assertion is sent.
        val refreshToken = localDataSource.getOauthTokenSF()?.accessToken ?: ""
        // Turns the URL-encoded form of "!" back into the literal character before the token is
        // sent.
        val clientAssertion = refreshToken.replace("%21", "!")
        val response = oauthService.getUserOauthTokenWithSFToken(
            CYFMonitor.getSensorData(), authorization, USER_GRANT_TYPE, LOGIN_TYPE, clientAssertion
        )
        return@runBlocking when (response.code()) {
            200 -> {
                Timber.i("OauthInterceptor oauthToken request succeeded, procceeding with the request")
                response.body()!!
            }
            409 -> {
                // logout reads the stored refresh token for revocation, so it has to run before
                // clearToken removes it.
                logout()
                clearToken()
                throw AuthException.PasswordExpired()
            }
            500 -> {
                Timber.i("OauthInterceptor server returned 500 clearing token...")
                clearToken()
                throw IOException("Server returned 500 obtaining new user token")
            }
            503 -> {
                Timber.i("OauthInterceptor server in maintenance mode")
                throw AuthException.MaintenanceMode()
            }
            else -> {
                // Any other status logs the user out before the error body is examined.
                logout()
                // A body that does not match the DTO throws an IOException from getErrorResponse,
                // so none of the checks below run.
                val errorResponse = getErrorResponse(response)
                if (errorResponse?.userIsLocked() == true) {
                    clearLocalUserInfo()
                    // The error code "invalid_grant_BP" selects the BP lock type; any other
                    // locked-user error maps to BT.
                    val type = if (errorResponse.error == "invalid_grant_BP") {
                        UserLockedError.TYPE.BP
                    } else {
                        UserLockedError.TYPE.BT
                    }
                    throw AuthException.LockedUser(type)
                } else if (errorResponse?.userHasInvalidMail() == true) {
                    throw AuthException.InvalidUserMail(errorResponse)
                } else if (errorResponse?.userPasswordExpired() == true) {
                    clearLocalUserInfo()
                    throw ExpiredPasswordException()
                } else {
                    clearToken()
                    Timber.e("OauthInterceptor - obtainNewClientToken error with code %d message %s", response.code(), response.message())
                    throw IOException("Authentication failed")
                }
            }
        }
    }

    /**
     * Local logout only, with no server revocation, unlike logout().
     */
    private fun clearLocalUserInfo() {
        localDataSource.logout()
    }

    /**
     * Gets an app-level token with client credentials. It has no 409 case, and other failures
     * throw without clearing the stored token.
     */
    private fun obtainNewClientToken(): OauthTokenResponseDTO = runBlocking {
        val secret = encodingUtils.decodeBase64(clientSecret)
        val authorizationClear = "$CLIENT_ID:$secret"
        val authorization = "Basic ${encodingUtils.encodeToBase64(authorizationClear)}"
        val response = oauthService.getClientOauthToken(CYFMonitor.getSensorData(), authorization, CLIENT_GRANT_TYPE)
        return@runBlocking when (response.code()) {
            200 -> {
                Timber.i("OauthInterceptor get client oauth token succeeded, procceeding with the request")
                response.body()!!
            }
            500 -> {
                Timber.i("OauthInterceptor server returned 500 clearing token...")
                clearToken()
                throw IOException("Server returned 500 obtaining new client token")
            }
            503 -> {
                Timber.i("OauthInterceptor server in maintenance mode")
                throw AuthException.MaintenanceMode()
            }
            else -> {
                Timber.e("OauthInterceptor - obtainNewClientToken error with code %d message %s", response.code(), response.message())
                throw IOException("Error Authenticating with server")
            }
        }
    }

    /**
     * Exchanges the stored refresh token using the same Basic client header. A reply saying the
     * refresh token is no longer valid becomes RefreshTokenExpired, which obtainOauthToken catches
     * and falls back from.
     */
    private fun refreshToken(token: OauthToken): OauthTokenResponseDTO = runBlocking {
        val secret = encodingUtils.decodeBase64(clientSecret)
        val authorizationClear = "$CLIENT_ID:$secret"
        val authorization = "Basic ${encodingUtils.encodeToBase64(authorizationClear)}"
        val refreshToken = token.refreshToken
        val response = oauthService.refreshToken(
            CYFMonitor.getSensorData(), authorization, REFRESH_GRANT_TYPE, refreshToken
        )
        return@runBlocking when (response.code()) {
            200 -> {
                Timber.i("OauthInterceptor refresh oauth token succeeded, procceeding with the request")
                response.body()!!
            }
            409 -> {
                logout()
                clearToken()
                throw AuthException.PasswordExpired()
            }
            500 -> {
                Timber.i("OauthInterceptor server returned 500 clearing token...")
                clearToken()
                throw IOException("Server returned 500 obtaining new client token")
            }
            503 -> {
                Timber.i("OauthInterceptor server in maintenance mode")
                throw AuthException.MaintenanceMode()
            }
            else -> {
                val errorResponse = getErrorResponse(response)
                if (errorResponse?.userIsLocked() == true) {
                    Timber.e("OauthInterceptor refresh oauth token failed - userIsLocked")
                    clearLocalUserInfo()
                    val type = if (errorResponse.error == "invalid_grant_BP") {
                        UserLockedError.TYPE.BP
                    } else {
                        UserLockedError.TYPE.BT
                    }
                    throw AuthException.LockedUser(type)
                } else if (errorResponse?.refreshTokenIsNoLongerValid() == true) {
                    Timber.e("OauthInterceptor refresh oauth token failed - refreshTokenIsNoLongerValid")
                    clearToken()
                    throw AuthException.RefreshTokenExpired()
                } else {
                    clearToken()
                    Timber.e("OauthInterceptor - obtainNewClientToken error with code %d message %s", response.code(), response.message())
                    throw IOException("Error Authenticating with server")
                }
            }
        }
    }

    /**
     * A null token counts as correct. Otherwise the token must be PASSWORD when user credentials
     * or an SF token are stored, and CLIENT when neither is.
     */
    private fun isTokenTypeCorrect(token: OauthToken?): Boolean {
        if (token == null) return true
        val isUserTokenSet = localDataSource.areUserCredentialsPresent() || localDataSource.areUserSFTokenPresent()
        return if (isUserTokenSet) {
            token.type == OauthToken.Type.PASSWORD
        } else {
            token.type == OauthToken.Type.CLIENT
        }
    }

    private fun saveToken(token: OauthToken) {
        localDataSource.storeOauthToken(token)
    }

    private fun saveSFToken(token: OauthToken) {
        localDataSource.storeOauth2TokenSalesforce(token)
    }

    private fun clearToken() {
        localDataSource.clearToken()
    }

    /**
     * Parses the error body into the DTO. A JSON shape mismatch (JsonDataException) is logged and
     * rethrown as an IOException, so callers handle it like other authentication failures.
     */
    private fun getErrorResponse(response: retrofit2.Response<*>): OauthTokenErrorResponseDTO? {
        val code = response.code()
        return try {
            moshi.adapter(OauthTokenErrorResponseDTO::class.java).fromJson(response.errorBody()!!.source())
        } catch (e: JsonDataException) {
            Timber.e("OauthInterceptor - obtainNewClientToken error with code %d message %s", code, e.message)
            throw IOException("Error Authenticating with server")
        }
    }

    /**
     * Revokes on the server only when a refresh token is stored. The local logout always runs
     * afterwards, whether or not the revocation succeeded.
     */
    fun logout() {
        if (localDataSource.getOauthToken() != null && localDataSource.getOauthToken()?.refreshToken != null) {
            runBlocking {
                val refreshToken = localDataSource.getOauthToken()?.refreshToken ?: ""
                val decodedSecret = encodingUtils.decodeBase64(clientSecret)
                try {
                    oauthService.logout(refreshToken, CLIENT_ID, decodedSecret)
                } catch (e: Exception) {
                    // Network errors and HttpException (a non-2xx reply) alike must not skip the
                    // local logout below.
                    Timber.e("OauthInterceptor - logout revocation failed: %s", e.message)
                }
            }
        }
        localDataSource.logout()
    }

    /**
     * Asks for a password-grant token using the web credentials and the stored name and secret,
     * sending empty strings if none are stored. The result is not saved. Retrofit returns a null
     * body for a non-2xx reply, so callers see null.
     */
    suspend fun getWebTokenForUser(): OauthTokenResponseDTO? {
        val authorization = "Basic ${webCredentialsForEnvironment()}"
        return oauthService.getUserOauthToken(CYFMonitor.getSensorData(),
            authorization,
            USER_GRANT_TYPE,
            localDataSource.getUserCredentials()?.name ?: "",
            localDataSource.getUserCredentials()?.secret ?: ""
        ).body()
    }

    /**
     * The grant types are the standard OAuth 2.0 values. BEARER ends in a space, so appending a
     * token gives "Bearer <token>".
     */
    companion object {
        private const val CLIENT_ID = "android_app"
        private const val BEARER = "Bearer "
        private const val AUTHORIZATION = "Authorization"
        private const val USER_GRANT_TYPE = "password"
        private const val CLIENT_GRANT_TYPE = "client_credentials"
        private const val LOGIN_TYPE = "authorization_code"
        private const val REFRESH_GRANT_TYPE = "refresh_token"
    }
}
