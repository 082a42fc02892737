/*
 * Attaches a bearer access token to every outgoing OkHttp request, gets or renews that token when
 * needed, and resends a request once if the server rejects the token. intercept goes through
 * getTokenAndExecute to getToken. getToken lets one caller at a time read the stored token from
 * userStorageService, and calls obtainOauthToken when that token is missing, expired, or of the
 * wrong type for the current login state. obtainOauthToken picks one of four paths: refresh, login
 * with stored credentials, login with a stored SF token, or an anonymous client token. Each path
 * stores its result, and HTTP error codes become domain exceptions, often after the stored token
 * is cleared or the user is logged out.
 */
package com.quanorex.core.net.interceptors

import com.akamai.botman.CYFMonitor
import com.google.gson.JsonSyntaxException
import com.quanorex.core.net.Environment
import com.quanorex.android.common.utils.EncodingUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.jwtBodyToJsonObject
import com.quanorex.android.data.datasource.user.UserLocalDataSource
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.core.net.exceptions.ExpiredPasswordException
import com.quanorex.core.net.exceptions.InvalidUserMailException
import com.quanorex.core.net.exceptions.LockedUserException
import com.quanorex.core.net.exceptions.MaintenanceModeException
import com.quanorex.core.net.exceptions.PasswordExpiredException
import com.quanorex.core.net.exceptions.RefreshTokenExpiredException
import com.quanorex.android.data.core.dto.LoginCompleteRequest
import com.quanorex.core.net.responses.AGLLoginErrorResponse
import com.quanorex.core.net.responses.OauthRefreshTokenSalesforceResponse
import com.quanorex.core.net.responses.OauthTokenErrorResponse
import com.quanorex.core.net.responses.OauthTokenResponse
import com.quanorex.core.net.responses.OauthTokensWithSFResponse
import com.quanorex.core.net.services.OauthService
import com.quanorex.core.net.services.OauthWithSFService
import com.quanorex.core.net.services.SalesforceService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CallbackSplitter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import okhttp3.Interceptor
import okhttp3.Response
import java.time.LocalDateTime
import org.json.JSONException
import timber.log.Timber

/**
 * Uses authentication and refresh endpoints to authenticate users.
 * Checks if the JWT is expired or not and asks the server for a new one if necessary.
 * The interceptor adds an "Authorization : Bearer " + JWT header.
 */
@Singleton
class OauthInterceptor @Inject constructor(
        private val oauthService: OauthService,
        private val oauthWithSFService: OauthWithSFService,
        private val salesforceService: SalesforceService,
        private val encodingUtils: EncodingUtils,
        private val userStorageService: UserStorageService,
        private val localDataSource: UserLocalDataSource,
        private val callbackSplitter: CallbackSplitter,
        private val moshi: Moshi

) : Interceptor {

    /**
     * A single permit, so only one coroutine at a time can read, renew and store the token in
     * getToken. Requests that arrive while a renewal is running wait for it, then read the token
     * it saved instead of each fetching their own.
     */
    private var gettingToken: Semaphore = Semaphore(1)

    /**
     * Set while a user login is retried with a new client token, so the retry happens only once.
     */
    private var retryingWithNewClientToken = false

    /**
     * Base64 text chosen by Environment.currentEnvironment: PROD gets one value and every other
     * environment gets the other. Its decoded form is the secret in the Basic header of the
     * client, refresh and SF-login calls, and it is also sent to the logout service.
     */
    private val c: String
        get() = when (Environment.currentEnvironment) {
            Environment.Environments.PROD -> "MDhhYjliOGYtYjdiMi00OGNkLWE0YWUtYjgzN2UzNzcwZjNm"
            else -> "MTc5YzZmMTgtNTBlMC00YTI2LWJhMDEtZWJhZWYzNzFjNTJh"
        }

    /**
     * Picked per environment in the same way as c, and re-evaluated on every read because it is a
     * getter.
     */
    private val cweb: String
        get() = when (Environment.currentEnvironment) {
            Environment.Environments.PROD -> "aWJlcmlhX3dlYjo5ZGM4NzZjYi0xMDVkLTQ4MWItODM4Yy01NGUyNGQ3NDEwYzk="
            else -> "aWJlcmlhX3dlYjphOWQ4NjRiZi1jY2Y2LTQwODctYTJmMS1hMzI1YWEyNGIxMWE="
        }

    /**
     * Sends the request once with a token. On a 401, or a 403 that meets the Server header check,
     * it drops both stored tokens and sends the request a second time. The second response is
     * returned whatever its code, so a request is resent at most once.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalResponse = getTokenAndExecute(chain)

        // A 403 coming from Akamai (or without a Server header) is returned as is
        if (originalResponse.code == 401 ||
            (originalResponse.code == 403 && originalResponse.header("Server")?.contains("akamai", true) == false)
        ) {

            // The first response is closed before the chain proceeds again, because an OkHttp
            // response body left open holds its connection.
            originalResponse.close()

            // Both the main token and the SF token are dropped, so the rejected token is not
            // reused or refreshed for the second attempt.
            clearToken()
            userStorageService.clearTokenSF()

            return getTokenAndExecute(chain)

        } else {

            return originalResponse
        }
    }

    /**
     * The request is rebuilt from chain.request() on every call, so the resent request in
     * intercept carries only the new Authorization header and not the rejected one as well.
     */
    private fun getTokenAndExecute(chain: Interceptor.Chain): Response {

        val token = getToken()

        return chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader(AUTHORIZATION, BEARER + token.accessToken)
                    .build())
    }

    /**
     * Blocks the OkHttp thread with runBlocking while it holds the semaphore. A token of the wrong
     * type is replaced from scratch, with null, so it is never used to refresh. A missing or
     * expired token is passed on, so its refresh token can still be tried. For example, a CLIENT
     * token stored before the user saved credentials fails the type check and is replaced through
     * the credential login.
     */
    private fun getToken(): OauthToken {
        return runBlocking {
            gettingToken.acquire()
            var oauthToken = userStorageService.getOauthToken()
            try {
                if (!isTokenTypeCorrect(oauthToken)) {
                    oauthToken = obtainOauthToken(null)
                } else if (oauthToken == null || oauthToken.isExpired) {
                    oauthToken = obtainOauthToken(oauthToken)
                }
                return@runBlocking oauthToken
            } finally {
                // Releasing in finally keeps the single permit from being lost when
                // obtainOauthToken throws; a lost permit would leave every later request waiting
                // forever.
                gettingToken.release()
            }
        }!!
    }

    /**
     * Returns true for null, which leaves that case to the null-or-expired branch in getToken.
     * Otherwise a PASSWORD token is expected when stored credentials or an SF token exist, and a
     * CLIENT token when neither does. A PASSWORD token left after the credentials are removed
     * therefore returns false.
     */
    private fun isTokenTypeCorrect(oauthToken: OauthToken?): Boolean {
        return if (oauthToken == null) {
            true
        } else {
            if (userStorageService.areUserCredentialsPresent() || userStorageService.areUserSFTokenPresent()) {
                oauthToken.type == OauthTokenType.PASSWORD
            } else {
                oauthToken.type == OauthTokenType.CLIENT
            }
        }
    }

    /**
     * The branches are tried in order: refresh while the previous refresh token is valid, stored
     * credentials, stored SF token, then an anonymous client token. Every path saves its token and
     * runs the role step, which returns at once for CLIENT tokens. Only the two login paths also
     * save the member id.
     */
    @Throws(IOException::class)
    private fun obtainOauthToken(
            prevOauthToken: OauthToken?
    ): OauthToken {
        if (prevOauthToken != null && !prevOauthToken.isRefreshExpired) {
            // If the refresh token is not expired we can ask for a new token with it.
            try {
                val response = refreshIbisToken(prevOauthToken)!!.toDomain(prevOauthToken.type)
                saveToken(response)
                getAndSaveRoleIberiaFromToken(response)
                return response
            } catch (e: RefreshTokenExpiredException) {
                // If an error occurs refreshing, it starts from zero: new token from the beginning
                clearToken()
                // Calling again with null cannot reach the refresh branch, so the recursion goes
                // one level deep and ends in one of the other three paths.
                return obtainOauthToken(null)
            } catch (e: IOException) {
                // If an error occurs refreshing, it starts from zero: new token from the beginning
                clearToken()
                return obtainOauthToken(null)
            }

        } else if (userStorageService.areUserCredentialsPresent()) {

            // The credential login first gets a client token, whose access token authorizes the
            // user login. One response carries both the main token and the SF token, and both are
            // stored.
            val userCredentials = userStorageService.userCredentials ?: throw IOException("Error loading userCredentials")
            val clientResponse = obtainNewClientToken()
            val tokenResponse =
                obtainNewLoggedUserToken(userCredentials, clientResponse?.access_token)!!
            val newToken = tokenResponse.getIbisOauthToken(OauthTokenType.PASSWORD)
            saveToken(newToken)
            saveSFToken(tokenResponse.getSalesforceOauthToken(OauthTokenType.PASSWORD))
            // Runs after saveToken, so if the member-id or role step throws, the new token stays
            // stored.
            getAndSaveMemberIdFromToken(newToken)
            getAndSaveRoleIberiaFromToken(newToken)
            return newToken
        } else if (userStorageService.areUserSFTokenPresent()) {
            // Refresh SF token and save it on Store
            refreshTokenSalesforce()

            // The SF access token stored by the refresh step just above is the one this login
            // sends to the server.
            val newToken = obtainNewUserTokenWithSalesforce()!!.toDomain(OauthTokenType.PASSWORD)
            saveToken(newToken)
            getAndSaveMemberIdFromToken(newToken)
            getAndSaveRoleIberiaFromToken(newToken)
            return newToken
        } else {
            // With neither credentials nor an SF token present, a client_credentials token is
            // fetched and stored as type CLIENT.
            val clientTokenResponse = obtainNewClientToken()!!.toDomain(OauthTokenType.CLIENT)
            saveToken(clientTokenResponse)
            getAndSaveRoleIberiaFromToken(clientTokenResponse)
            return clientTokenResponse
        }
    }



    /**
     * Reads the preferred_username claim from the JWT body and passes it with 14 to
     * StringUtils.parseStringLength. A JSONException while reading the claim, or a null result
     * from parseStringLength, is raised as IOException, so OkHttp callers see it as a failed call.
     */
    private fun getAndSaveMemberIdFromToken(oauthToken: OauthToken) {
        val tokenMemberId: String?
        try {
            val jsonObject = oauthToken.accessToken.jwtBodyToJsonObject()
            tokenMemberId = jsonObject?.getString(PREFERRED_USERNAME)
        } catch (exception: JSONException) {
            throw IOException("Error getting member id from token")
        }
        StringUtils.parseStringLength(tokenMemberId, 14)?.let {
            userStorageService.memberId = it
        } ?: run {
            throw IOException("Error getting member id from token")
        }
    }

    /**
     * Reads realm_access.roles as JSON text and parses it into a string array. The PLUS role
     * string is checked before the ZERO role string, so a token listing both stores PLUS. A token
     * with neither, or whose claim cannot be read, throws IOException.
     */
    private fun getAndSaveRoleIberiaFromToken(oauthToken: OauthToken) {
        if(oauthToken.type == OauthTokenType.CLIENT) {
            return
        }
        var rolesArrayJsonString: String?
        try {
            val jsonObject = oauthToken.accessToken.jwtBodyToJsonObject()
            rolesArrayJsonString = jsonObject?.getJSONObject(REALM_ACCESS)?.getString(ROLES)

        } catch (exception: JSONException) {
            throw IOException("Error getting role from tokenSF1")
        }

        val rolesArray: Array<String>? = moshi.adapter(Array<String>::class.java).fromJson(rolesArrayJsonString ?: "")

        if (rolesArray != null && rolesArray.contains("ROLE_IBERIA_PLUS")){
            userStorageService.setRoleIberia("ROLE_IBERIA_PLUS")
        } else if (rolesArray != null && rolesArray.contains("ROLE_IBERIA_ZERO")){
            userStorageService.setRoleIberia("ROLE_IBERIA_ZERO")
        } else {
            throw IOException("Error getting role from tokenSF2")
        }
    }


    /**
     * Sends the credentials with the client token as bearer, the device language and CYFMonitor
     * sensor data. A 200 returns the body, which may be null. A 503 throws the maintenance
     * exception, a 500 clears the token and throws IOException, and a 409 logs out and throws the
     * password-expired exception. Any other code goes on to a parse of the error body.
     */
    private fun obtainNewLoggedUserToken(
        userCredentials: UserCredentials,
        previousToken: String?
    ): OauthTokensWithSFResponse? {

        val bearer = BEARER + previousToken
        val cyfMonitorSensorData = CYFMonitor.getSensorData()
        // Takes the language part of the locale, for example "es_ES" gives "es".
        val language = Locale.getDefault().language
        val response  = oauthWithSFService.getUserOauthToken(
            cyfMonitorSensorData,
            bearer, language, LoginCompleteRequest(userCredentials.name, userCredentials.secret)
        )
            .execute()


        when (response.code()) {
            200 -> {
                Timber.i("OauthInterceptor oauthToken request succeeded, procceeding with the request")
                return response.body()
            }

            // 503 - server indicates that the service is in maintenance.
            503 -> {
                Timber.i("OauthInterceptor server in maintenance mode")
                throw MaintenanceModeException()
            }

            // 500 - server replied with an error.
            500 -> {
                Timber.i("OauthInterceptor server returned 500 clearing token...")
                clearToken()
                throw IOException("Server returned 500 obtaining new user token")
            }
            409 -> {
                logout()
                clearToken()
                throw PasswordExpiredException()
            }

            else -> {
                val errorResponse = getErrorResponse(response)
                // if the user token is invalid -> create a new client token and try again.
                if (errorResponse != null && errorResponse.userTokenIsInvalid() && !retryingWithNewClientToken) {
                    val tokenResponse = obtainNewClientToken()
                    retryingWithNewClientToken = true
                    try {
                        return obtainNewLoggedUserToken(
                            userCredentials,
                            tokenResponse!!.toDomain(OauthTokenType.CLIENT).accessToken
                        )
                    } finally {
                        retryingWithNewClientToken = false
                    }
                }else {
                    // Every other error first logs out, which also calls the server logout when a
                    // refresh token is stored, and then maps the parsed error to locked, invalid
                    // mail, expired password, or a generic IOException.
                    logout()

                    if(errorResponse != null && errorResponse.userIsLocked())  {
                        clearLocalUserInfo()
                        // An error value of exactly "invalid_grant_BP" gives type BP; any other
                        // locked-user error gives BT.
                        throw LockedUserException(
                            if (errorResponse.error == "invalid_grant_BP")
                                UserLockedError.TYPE.BP
                            else
                                UserLockedError.TYPE.BT
                        )
                    }
                    else if(errorResponse != null && errorResponse.userHasInvalidMail()) {
                        throw InvalidUserMailException(errorResponse)
                    }
                    else if(errorResponse != null && errorResponse.userPasswordExpired()) {
                        clearLocalUserInfo()
                        throw ExpiredPasswordException()
                    }
                    else {
                        clearToken()
                        Timber.e("OauthInterceptor - obtainNewClientToken error with code %d message %s", response.code(), response.message())
                        throw IOException("Authentication failed")
                    }
                }
            }
        }
    }

    /**
     * Logs in by exchanging the stored SF access token under the password grant type and the
     * authorization_code login type. Status handling matches the credential login with two
     * exceptions: there is no retry with a new client token, and logout runs for every unhandled
     * code before the error body is parsed.
     */
    private fun obtainNewUserTokenWithSalesforce(): OauthTokenResponse? {
        val secret = encodingUtils.decodeBase64(c)
        val token = encodingUtils.encodeToBase64("android_app:$secret")
        val basic = "Basic $token"
        userStorageService.getOauth2TokenSF
        userStorageService.getOauth2TokenSF?.accessToken
        val sfToken =
            userStorageService.getOauth2TokenSF?.accessToken
                ?: ""
        // Encoded exclamation marks are turned back into the literal character, so "ab%21cd" is
        // sent as "ab!cd". When no SF token is stored, an empty string is sent.
        val response = oauthService.getUserOauthTokenWithSFToken(
            CYFMonitor.getSensorData(), basic, USER_GRANT_TYPE,
            LOGIN_TYPE, sfToken.replace("%21", "!")
        )
            .execute()
        when (response.code()) {
            200 -> {
                Timber.i("OauthInterceptor oauthToken request succeeded, procceeding with the request")
                return  response.body()
            }

            // 503 - server indicates that the service is in maintenance.
            503 -> {
                Timber.i("OauthInterceptor server in maintenance mode")
                throw MaintenanceModeException()
            }

            // 500 - server replied with an error.
            500 -> {
                Timber.i("OauthInterceptor server returned 500 clearing token...")
                clearToken()
                throw IOException("Server returned 500 obtaining new user token")
            }

            409 -> {
                logout()
                clearToken()
                throw PasswordExpiredException()
            }

            else -> {
                logout()
                val errorResponse = getErrorResponse(response)

                if(errorResponse != null && errorResponse.userIsLocked())  {
                    clearLocalUserInfo()
                    throw LockedUserException(
                        if (errorResponse.error == "invalid_grant_BP")
                            UserLockedError.TYPE.BP
                        else
                            UserLockedError.TYPE.BT
                    )
                }
                else if(errorResponse != null && errorResponse.userHasInvalidMail()) {
                    throw InvalidUserMailException(errorResponse)
                }
                else if(errorResponse != null && errorResponse.userPasswordExpired()) {
                    clearLocalUserInfo()
                    throw ExpiredPasswordException()
                }
                else {
                    clearToken()
                    Timber.e("OauthInterceptor - obtainNewClientToken error with code %d message %s", response.code(), response.message())
                    throw IOException("Authentication failed")
                }
            }
        }
    }

    /**
     * Clears only userStorageService. Unlike logout, it neither calls the server nor clears
     * localDataSource.
     */
    private fun clearLocalUserInfo() {
        userStorageService.logout()
    }

    /**
     * Requests a client_credentials token, using a Basic header built from the base64 of
     * CLIENT_ID, a colon and the decoded c. A 200 returns the body, which may be null. Other codes
     * throw without reading the error body, and only a 500 also clears the token.
     */
    @Throws(IOException::class)
    private fun obtainNewClientToken(): OauthTokenResponse? {
        val secret = encodingUtils.decodeBase64(c)
        val token = encodingUtils.encodeToBase64(
            "$CLIENT_ID:$secret"
        )
        val basic = "Basic $token"
        val response = oauthService
            .getClientOauthToken(basic, CLIENT_GRANT_TYPE)
            .execute()

        when (response.code()) {
            200 -> return  response.body()

            // 503 - server indicates that the service is in maintenance.
            503 -> throw MaintenanceModeException()

            // 500 - server replied with an error.
            500 -> {
                clearToken()
                throw IOException("Server returned 500 obtaining new client token")
            }

            else -> {
                response.message()
                throw IOException("Error Authenticating with server")
            }
        }
    }

    /**
     * Exchanges the stored refresh token for a new token. An error body saying the refresh token
     * is no longer valid becomes RefreshTokenExpiredException. obtainOauthToken catches that
     * exception, and any IOException, and falls back to a full login.
     */
    @Throws(IOException::class)
    private fun refreshIbisToken(
            oauthToken: OauthToken
    ): OauthTokenResponse? {
        val refreshToken = oauthToken.refreshToken
        val secret = encodingUtils.decodeBase64(c)
        val token = encodingUtils.encodeToBase64(
            "$CLIENT_ID:$secret"
        )
        val basic = "Basic $token"
        val response = oauthService.refreshToken(
            basic,
            REFRESH_GRANT_TYPE, refreshToken).execute()
        when (response.code()) {
            200 -> return response.body()

            // 503 - server indicates that the service is in maintenance.
            503 -> throw MaintenanceModeException()

            // 500 - server replied with an error.
            500 -> {
                clearToken()
                throw IOException("Server returned 500 obtaining new client token")
            }

            409 -> {
                logout()
                clearToken()
                throw PasswordExpiredException()
            }

            else -> {
                val errorResponse = getErrorResponse(response)

                if(errorResponse != null && errorResponse.userIsLocked())  {
                    clearLocalUserInfo()
                    throw LockedUserException(
                        if (errorResponse.error == "invalid_grant_BP")
                            UserLockedError.TYPE.BP
                        else
                            UserLockedError.TYPE.BT
                    )
                }
                else if(errorResponse != null && errorResponse.refreshTokenIsNoLongerValid()){
                    clearToken()
                    throw RefreshTokenExpiredException()
                }
                else {
                    clearToken()
                    throw IOException("Error Authenticating with server")
                }
            }
        }
    }

    /**
     * Refreshes the SF access token with the client and secret from Environment and the stored
     * refresh token. It then stores a PASSWORD token that pairs the new access token with the old
     * refresh token. A null body stores an empty access token, and any exception is caught and
     * reported as false.
     */
    private fun refreshTokenSalesforce(): Boolean {
        return try {
            val client = Environment.getSalesforceClient()
            val secret = Environment.getSalesforceSecret()
            val previousToken = userStorageService.getOauth2TokenSF?.refreshToken ?: ""
            val response = salesforceService.refreshSFToken(
                REFRESH_GRANT_TYPE,
                client,
                secret,
                previousToken
            )
                .execute()


            val sfToken = response.body() as OauthRefreshTokenSalesforceResponse?
            val accessToken = sfToken?.access_token ?: ""
            val refreshToken = userStorageService.getOauth2TokenSF?.refreshToken
                ?: ""
            // Both expiries are set to now plus two hours, so a token refreshed now counts as
            // expired two hours later, whatever the server returned.
            val expireAccessToken = LocalDateTime.now().plusHours(2)
            val expireRefreshToken = LocalDateTime.now().plusHours(2)
            val newToken = OauthToken(
                accessToken,
                refreshToken,
                expireAccessToken,
                expireRefreshToken,
                OauthTokenType.PASSWORD
            )
            userStorageService.storeOauth2TokenSalesforce(newToken)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun saveToken(oauthToken: OauthToken) {
        userStorageService.storeOauthToken(oauthToken)
    }

    private fun saveSFToken(oauthToken: OauthToken) {
        userStorageService.storeOauth2TokenSalesforce(oauthToken)
    }

    /**
     * Clears only the main token; intercept clears the SF token separately.
     */
    private fun clearToken() {
        userStorageService.clearToken()
    }

    /**
     * Calls the logout service if a refresh token is stored, then clears local user info.
     */
    fun logout() {

        val oauthToken = userStorageService.getOauthToken()

        // If the token was ever stored
        if (oauthToken != null && oauthToken.refreshToken != null) {

            // Log out of server
            val refreshToken = userStorageService.getOauthToken()?.refreshToken ?: ""
            val secret = encodingUtils.decodeBase64(c)
            // enqueue runs the server logout asynchronously with empty success and failure
            // callbacks, so local data is cleared straight away and the outcome of the server call
            // is never seen.
            oauthService.logout(
                refreshToken, CLIENT_ID, secret)
                .enqueue(callbackSplitter.split({ }, { }))

        }
        localDataSource.logout()
        userStorageService.logout()
    }

    /**
     * Reads the error body once into a string so it can be parsed twice. It is parsed first as
     * OauthTokenErrorResponse. If both error and errorDescription are blank, it is parsed again as
     * AGLLoginErrorResponse and converted. If that second parse throws, the first result is kept.
     * An IOException or JsonDataException from the first parse returns null.
     */
    private fun getErrorResponse(response: retrofit2.Response<*>): OauthTokenErrorResponse? {
        val code = response.code()
        try {
            val errorBody = response.errorBody()?.string()
            var tokenErrorResponse: OauthTokenErrorResponse? = moshi.adapter(OauthTokenErrorResponse::class.java).fromJson(errorBody ?: "")
            if (tokenErrorResponse?.error.isNullOrBlank() && tokenErrorResponse?.errorDescription.isNullOrBlank()){
                try {
                    val aGLTokenErrorResponse: AGLLoginErrorResponse? = moshi.adapter(
                        AGLLoginErrorResponse::class.java).fromJson(errorBody ?: "")
                    tokenErrorResponse = aGLTokenErrorResponse?.toOauthInterceptorResponse()
                } catch (e: Exception) {
                }
            }
            return tokenErrorResponse

        } catch (e: IOException) {
            return null
        } catch (e: JsonDataException) {
            return null
        }
    }

    /**
     * The grant and login type values are the standard OAuth 2.0 names. The three public keys are
     * the JWT claim names read by the member-id and role steps.
     */
    companion object {

        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer "

        private const val CLIENT_ID = "android_app"
        private const val LOGIN_TYPE = "authorization_code"
        private const val USER_GRANT_TYPE = "password"
        private const val CLIENT_GRANT_TYPE = "client_credentials"
        private const val REFRESH_GRANT_TYPE = "refresh_token"

        const val PREFERRED_USERNAME = "preferred_username"
        const val REALM_ACCESS = "realm_access"
        const val ROLES = "roles"

    }
}
