/*
 * Obtains OAuth tokens from the backend. Both flows first build a Basic authorization header from
 * a fixed client id and a value chosen by environment, then request a client-credentials token.
 * getAnonToken returns that token. login passes its access token as a Bearer header, with the
 * device language, to request user tokens for the given name and secret. Only login sends its
 * errors through the error handler; getAnonToken lets exceptions propagate unchanged.
 */
package com.quanorex.android.data.core.datasource

import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.dto.LoginCompleteRequest
import com.quanorex.android.data.core.dto.OauthTokensWithSFResponseDTO
import com.quanorex.android.data.services.auth.OauthService
import com.quanorex.android.data.services.auth.OauthTokenResponseDTO
import com.quanorex.android.data.core.services.oauth.OauthWithSFService
import java.util.Locale
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/**
 * Handles the authentication against the backend
 */
class AuthDataSource @Inject constructor(
    private val oauthService: OauthService,
    private val oauthWithSFService: OauthWithSFService,
    private val encodingUtils: EncodingUtils,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
): RemoteDataSource {

    suspend fun getAnonToken(): OauthTokenResponseDTO {
        // getC's value is Base64-decoded and joined to the client id with a colon, and the pair is
        // Base64-encoded again, the usual form of a Basic credential.
        val clientCredentials =
            "Basic " + encodingUtils.encodeToBase64(
                "$CLIENT_ID:${encodingUtils.decodeBase64(getC())}"
            )
        // bodyOrThrow throws HttpException for a non-2xx reply, and also for a 2xx reply with no
        // body, because takeIf then yields null.
        return oauthService.getClientOauthToken(
            clientCredentials,
            CLIENT_GRANT_TYPE
        ).bodyOrThrow()
    }

    suspend fun login(
        name: String,
        secret: String
    ): OauthTokensWithSFResponseDTO {
        // Any failure in either request, including HttpException from bodyOrThrow, is passed to
        // the error handler, and the mapped exception is thrown instead.
        return try {
            val clientCredentials =
                "Basic " + encodingUtils.encodeToBase64(
                    "$CLIENT_ID:${encodingUtils.decodeBase64(getC())}"
                )
            val clientOauthTokenResponse = oauthService.getClientOauthToken(
                clientCredentials,
                CLIENT_GRANT_TYPE
            ).bodyOrThrow()
            // Locale.getDefault().language gives the device language code, such as "en".
            val language = Locale.getDefault().language

            oauthWithSFService.getUserOauthToken(
                "Bearer ${clientOauthTokenResponse.access_token}",
                language,
                LoginCompleteRequest(
                    name,
                    secret
                )
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    private fun getC(): String {
        // Only PROD gets its own value; every other environment shares the second one.
        return when (Environment.currentEnvironment) {
            AppEnvironment.Environments.PROD -> {
                "MDhhYjliOGYtYjdiMi00OGNkLWE0YWUtYjgzN2UzNzcwZjNm"
            }
            else -> {
                "MTc5YzZmMTgtNTBlMC00YTI2LWJhMDEtZWJhZWYzNzFjNTJh"
            }
        }
    }

    /** A non-2xx reply throws HttpException, as a service returning the body directly would. */
    private fun <T> Response<T>.bodyOrThrow(): T = body().takeIf { isSuccessful } ?: throw HttpException(this)

    companion object {
        private const val CLIENT_GRANT_TYPE = "client_credentials"
        private const val CLIENT_ID = "android_app"
    }
}
