/*
 * Retrofit declaration of a login POST that sends LoginCompleteRequest as the body and returns
 * both tokens directly, not wrapped in a Response.
 */
package com.quanorex.android.data.services.auth

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OauthWithSFService {

    @POST("login")
    suspend fun getUserOauthToken(
        @Header("X-acf-sensor-data") value: String,
        @Header("Authorization") auth: String,
        @Body request: LoginCompleteRequest
    ): OauthTokensWithSFResponseDTO
}
