/*
 * Attaches a bearer token to every outgoing OkHttp request, fetching and caching tokens through
 * UserLocalDataSource and retrying once after an authorization failure. intercept calls
 * getTokenAndExecute, which gets its token from getToken: a stored token is reused while it is
 * unexpired and of the expected type; otherwise obtainOauthToken fetches a client-credentials
 * token and, when user credentials are stored, trades it for a user token. A one-permit semaphore
 * serializes token fetching, so concurrent requests share one fetch. Login and token errors become
 * domain exceptions or IOExceptions, and several of them clear the stored token or log the user
 * out.
 */
package com.quanorex.android.data.core.interceptors

import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.jwtBodyToJsonObject
import com.quanorex.android.data.core.dto.AGLLoginErrorResponse
import com.quanorex.android.data.core.dto.LoginCompleteRequest
import com.quanorex.android.data.core.dto.OauthTokenErrorResponseDTO
import com.quanorex.android.data.core.dto.OauthTokenResponseDTO
import com.quanorex.android.data.core.dto.OauthTokensWithSFResponseDTO
import com.quanorex.android.data.core.services.exceptions.EmailDuplicatedError
import com.quanorex.android.data.core.services.exceptions.InvalidUserMailException
import com.quanorex.android.data.core.services.exceptions.LockedUserException
import com.quanorex.android.data.core.services.exceptions.MaintenanceModeException
import com.quanorex.android.data.core.services.exceptions.PasswordExpiredException
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.data.services.auth.OauthService
import com.quanorex.android.data.core.services.oauth.OauthWithSFService
import com.quanorex.android.data.core.user.UserLocalDataSource
import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.android.domain.common.entities.auth.OauthTokenType
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Injected OkHttp interceptor whose local data source is the shared store for tokens, credentials,
 * member id and role, read and written on each token fetch.
 */
class OauthInterceptor @Inject constructor(
    private val oauthService: OauthService,
    private val oauthWithSFService: OauthWithSFService,
    private val encodingUtils: EncodingUtils,
    private val localDataSource: UserLocalDataSource,
    private val moshi: Moshi,
) : Interceptor {


    /**
     * Returns a base64 string chosen by Environment.currentEnvironment, one value for PROD and one
     * for every other environment; callers decode it and pass it as the client secret in both the
     * client-token and the logout calls.
     */
    private fun getC(): String = when (Environment.currentEnvironment) {
        AppEnvironment.Environments.PROD -> "MDhhYjliOGYtYjdiMi00OGNkLWE0YWUtYjgzN2UzNzcwZjNm"
        else -> "MTc5YzZmMTgtNTBlMC00YTI2LWJhMDEtZWJhZWYzNzFjNTJh"
    }

    companion object {
        private const val BEARER = "Bearer "
        private const val LOGIN_TYPE = "authorization_code"
        private const val USER_GRANT_TYPE = "password"
        private const val CLIENT_GRANT_TYPE = "client_credentials"
        private const val CLIENT_ID = "android_app"
        private const val AUTHORIZATION = "Authorization"
        /**
         * SUB, ROLES and REALM_ACCESS are keys read from the access token's JWT body; unlike the
         * other constants they are public.
         */
        const val SUB = "sub"
        const val ROLES = "roles"
        const val REALM_ACCESS = "realm_access"
    }

    /**
     * With one permit, a second thread calling getToken waits until the first has fetched and
     * stored a token, then normally finds that token valid in local storage instead of fetching
     * again.
     */
    private val gettingToken = Semaphore(1)

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = getTokenAndExecute(chain)

        // para tratar el error de waf de Akamai, se valida el header Server
        if (response.code == 401 || (response.code == 403 && !(response.headers["Server"]?.contains("akamai", true)
                ?: true))
        ) {
            // Reached for any 401, or for a 403 whose Server header exists and lacks "akamai" in
            // any case: a 403 with "nginx" retries, while a 403 with "AkamaiGHost" or with no
            // Server header is returned as is.
            response.close()
            // With the stored token cleared, the second getTokenAndExecute fetches a fresh one;
            // there is just this one retry, and its response is returned whatever its code.
            clearToken()
            localDataSource.clearToken()
            response = getTokenAndExecute(chain)
        }

        return response
    }

    private fun getTokenAndExecute(chain: Interceptor.Chain): Response {
        try {
            val token = getToken()

            val request = chain.request()
                .newBuilder()
                .addHeader(AUTHORIZATION, "$BEARER${token.accessToken}")
                .build()

            return chain.proceed(request)
        } catch (e: Exception) {
            // Only IOException subtypes keep their own type; anything else reaches the OkHttp
            // caller as a plain IOException with a generic message.
            if (e is IOException)
                throw e
            else
                throw IOException("Problema raro de token")
        }
    }

    /**
     * Blocks the OkHttp calling thread until a token is available; the permit is released in
     * finally, so a failed fetch does not leave later requests waiting.
     */
    private fun getToken(): OauthToken = runBlocking {
        // Avoid multiple requests at the same time when there is no token
        gettingToken.acquire()

        val token = localDataSource.oauthToken
        try {
            // A null token passes the type check and falls through to the last branch. A CLIENT
            // token still stored after the user logs in fails the type check. Only a non-null,
            // unexpired token of the expected type is reused.
            if (!isTokenTypeCorrect(token)) {
                obtainOauthToken()
            } else if (token != null && !token.isExpired) {
                token
            } else {
                obtainOauthToken()
            }
        } finally {
            gettingToken.release()
        }
    }

    /**
     * Null counts as correct, so getToken decides on null and expiry instead. Stored user
     * credentials or a stored SF token mean a PASSWORD token is expected; otherwise a CLIENT token
     * is expected.
     */
    private fun isTokenTypeCorrect(token: OauthToken?): Boolean {
        if (token == null) return true

        return if (localDataSource.areUserCredentialsPresent()
            || localDataSource.areUserSFTokenPresent()
        ) {
            token.type == OauthTokenType.PASSWORD
        } else {
            token.type == OauthTokenType.CLIENT
        }

    }

    // when using a secured site, you need token authentication in order to access all needed the APIs. If User credentials are present,
    // first you need to get a client token to access authorization APIs, and with that token you can get the user token using the user credentials
    private suspend fun obtainOauthToken(): OauthToken {
        // Without stored credentials only a client token is fetched and stored;
        // getAndSaveRoleIberiaFromToken returns at once for a CLIENT-typed token.
        return if (!localDataSource.areUserCredentialsPresent()) {
            val clientDto = obtainNewClientToken()
            clientDto!!.toDomain(OauthTokenType.CLIENT).also {
                saveToken(it)
                getAndSaveRoleIberiaFromToken(it)
            }
        } else {
            val userCredentials =
                localDataSource.userCredentials ?: throw IOException("Error loading userCredentials")
            // The client token's access_token becomes the bearer of the user-login call, so the
            // client fetch has to come first.
            val clientDto = obtainNewClientToken()
            val userDto = obtainNewLoggedUserToken(userCredentials, clientDto?.access_token)
            // The user response yields two tokens: the getIbisOauthToken one is stored as the main
            // token and returned, and the other is stored separately through saveSFToken.
            val ibisToken = userDto!!.getIbisOauthToken(OauthTokenType.PASSWORD).also {
                saveToken(it)
            }

            val sfToken = userDto.getSalesforceOauthToken(OauthTokenType.PASSWORD)
            saveSFToken(sfToken)

            // Member id and role are read only after both tokens are saved, so a claim error
            // throws IOException while the new tokens stay stored.
            getAndSaveMemberIdFromToken(ibisToken)
            getAndSaveRoleIberiaFromToken(ibisToken)

            ibisToken
        }
    }

    private fun getAndSaveMemberIdFromToken(ibisToken: OauthToken) {
        // A missing sub claim makes getString throw JSONException, and an unparsable body gives
        // null; both end in the same IOException.
        val memberId = try {
            ibisToken.accessToken.jwtBodyToJsonObject()?.getString(SUB)
        } catch (e: JSONException) {
            throw IOException("Error getting member id from token")
        }

        if (memberId != null) {
            localDataSource.memberId = memberId
        } else {
            throw IOException("Error getting member id from token")
        }
    }

    private fun getAndSaveRoleIberiaFromToken(ibisToken: OauthToken) {
        if (ibisToken.type == OauthTokenType.CLIENT) return

        // The roles value under realm_access is read as text and then parsed by Moshi as a JSON
        // array of strings.
        val roles = try {
            ibisToken.accessToken.jwtBodyToJsonObject()
                ?.getJSONObject(REALM_ACCESS)
                ?.getString(ROLES)
        } catch (e: JSONException) {
            throw IOException("Error getting role from tokenSF1")
        }

        moshi.adapter(Array<String>::class.java).fromJson(roles ?: "")?.let {
            // The PLUS role is tested first, so it wins when both roles are present; a list with
            // neither role, or a null parse, throws IOException.
            if (it.contains("ROLE_IBERIA_PLUS")) {
                localDataSource.roleIberia = "ROLE_IBERIA_PLUS"
            } else if (it.contains("ROLE_IBERIA_ZERO")) {
                localDataSource.roleIberia = "ROLE_IBERIA_ZERO"
            } else {
                throw IOException("Error getting role from tokenSF2")
            }
        } ?: throw IOException("Error getting role from tokenSF2")
    }

    private suspend fun obtainNewLoggedUserToken(
        userCredentials: UserCredentials,
        previousToken: String?,
    ): OauthTokensWithSFResponseDTO? {
        val bearerTokenLogin = "$BEARER$previousToken"
        try {
            // Takes the language part of the locale, so "es_ES" becomes "es".
            val country = Locale.getDefault().language
            val loginData = LoginCompleteRequest(
                userCredentials.name,
                userCredentials.secret
            )
            // Sends the client token as bearer, the device language and the stored name and
            // secret; the response DTO carries both tokens.
            return oauthWithSFService.getUserOauthToken(
                bearerTokenLogin,
                country,
                loginData
            )
        } catch (e: Exception) {
            // 409 logs out both remotely and locally and clears the token before
            // PasswordExpiredException; 500 only clears the token; 503 leaves stored state
            // untouched.
            if (e is HttpException) {
                if (e.code() == 409) {
                    logout()
                    clearToken()

                    throw PasswordExpiredException()
                } else if (e.code() == 500) {
                    Timber.i("OauthInterceptor server returned 500 clearing token...")
                    clearToken()

                    throw IOException("Server returned 500 obtaining new user token")
                } else if (e.code() == 503) {
                    Timber.i("OauthInterceptor server in maintenance mode")

                    throw MaintenanceModeException()
                }

                // For any other HTTP code the error body is parsed and logout runs before
                // classification, so each such failure ends the local session whichever exception
                // follows.
                val errorResponse = getErrorResponse(e.response()?.errorBody())

                logout()

                if (errorResponse?.userIsLocked() == true) {
                    clearLocalUserInfo()

                    // The error "invalid_grant_BP" selects TYPE.BP; any other locked error selects
                    // TYPE.BT.
                    throw LockedUserException(
                        if (errorResponse.error == "invalid_grant_BP") UserLockedError.TYPE.BP
                        else UserLockedError.TYPE.BT
                    )
                } else if (errorResponse?.errorDescription == "Duplicated email") {
                    throw EmailDuplicatedError()
                } else if (errorResponse?.userHasInvalidMail() == true) {
                    throw InvalidUserMailException(errorResponse)
                } else if (errorResponse?.userPasswordExpired() == true) {
                    clearLocalUserInfo()

                    throw PasswordExpiredException()
                }
            }

            // Reached by non-HTTP failures and by HTTP errors that match none of the cases above.
            clearToken()
            throw IOException("Authentication failed")
        }
    }

    private fun clearLocalUserInfo() {
        localDataSource.logout()
    }

    private suspend fun obtainNewClientToken(): OauthTokenResponseDTO? {
        // Basic auth over CLIENT_ID and the decoded getC value: for example "android_app:xyz" is
        // base64-encoded and prefixed with "Basic ".
        val data = "$CLIENT_ID:${encodingUtils.decodeBase64(getC())}"
        val authorization = "Basic ${encodingUtils.encodeToBase64(data)}"
        try {
            val response = oauthService.getClientOauthToken(
                authorization,
                CLIENT_GRANT_TYPE
            )
            // The service hands back the whole response; a non-2xx reply still ends in HttpException.
            val body = response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
            return OauthTokenResponseDTO(body.access_token, body.expires_in, body.refresh_token, body.refresh_expires_in)
        } catch (e: java.lang.Exception) {
            // 500 clears the stored token, and 503 becomes MaintenanceModeException; every other
            // failure, HTTP or not, ends in a generic IOException.
            if (e is HttpException) {
                if (e.code() == 500) {
                    //error en backend, tirar el token actual
                    clearToken()

                    throw IOException("Server returned 500 obtaining new client token")
                } else if (e.code() == 503) {
                    //maintenance mode
                    throw MaintenanceModeException()
                }
            }

            throw IOException("Error Authenticating with server")
        }
    }

    private fun saveToken(oauthToken: OauthToken) {
        localDataSource.storeOauthToken(oauthToken)
    }

    private fun saveSFToken(oauthToken: OauthToken) {
        localDataSource.storeOauth2TokenSalesforce(oauthToken)
    }

    private fun clearToken() {
        localDataSource.clearToken()
    }

    /**
     * Reads the refresh token before the local logout and revokes it remotely in a fire-and-forget
     * coroutine on Dispatchers.IO. The local logout does not wait for that call, and a remote
     * failure is only logged.
     */
    fun logout() {
        val oauthToken = localDataSource.oauthToken
        oauthToken?.refreshToken?.let {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    oauthService.logout(
                        refreshToken = it,
                        clientId = CLIENT_ID,
                        clientSecret = encodingUtils.decodeBase64(getC())
                    )
                } catch (e: Exception) {
                    Timber.w(e, "OauthInterceptor remote logout failed")
                }
            }
        }
        localDataSource.logout()
    }

    private fun getErrorResponse(
        errorBody: ResponseBody?,
    ): OauthTokenErrorResponseDTO? {
        var errorBodyJson: String? = null
        var errorResponse: OauthTokenErrorResponseDTO? = null
        try {
            // string() consumes the body, so its text is kept in errorBodyJson and reused by the
            // fallback parse below.
            errorBodyJson = errorBody?.string()

            errorResponse = moshi.adapter(OauthTokenErrorResponseDTO::class.java).fromJson(errorBodyJson ?: "")
            errorResponse?.let {
                // The first parse is accepted only when error or errorDescription is non-blank.
                if (!it.error.isNullOrBlank() || !it.errorDescription.isNullOrBlank()) {
                    return it
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "OauthInterceptor error body is not an OauthTokenErrorResponseDTO")
        }

        // si no devuelve un OauthTokenErrorResponseDTO válido, se intenta mapear al AGLLoginErrorResponse
        try {
            // If this parse throws, the earlier result is returned, which may be null or a DTO
            // with blank fields; if it yields null, null is returned.
            errorResponse = moshi.adapter(AGLLoginErrorResponse::class.java).fromJson(errorBodyJson ?: "")
                ?.toOauthInterceptorResponse()
        } catch (e: Exception) {
        }
        return errorResponse
    }

}
