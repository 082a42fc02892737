/*
 * Retrofit interface with one suspending POST to the relative login path.
 */
package com.quanorex.android.data.core.services.oauth

import com.quanorex.android.data.core.dto.LoginCompleteRequest
import com.quanorex.android.data.core.dto.OauthTokensWithSFResponseDTO
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OauthWithSFService {

    /**
     * Both headers are passed in on each call. A non-2xx response makes the call throw instead of
     * returning the DTO.
     */
    @POST("login")
    suspend fun getUserOauthToken(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body request: LoginCompleteRequest
    ): OauthTokensWithSFResponseDTO
}
