/*
 * Declares the login call, which sends a completion request and gets OAuth tokens back. Sensor
 * data, authorization and language are each sent as a header.
 */
package com.quanorex.core.net.services

import com.quanorex.android.data.core.dto.LoginCompleteRequest
import com.quanorex.core.net.responses.OauthTokensWithSFResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OauthWithSFService {

    /**
     * All three header values are non-null Strings, so the caller must supply each one.
     */
    @POST("login")
    fun getUserOauthToken(
        @Header("X-acf-sensor-data") value: String,
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body request: LoginCompleteRequest
    ): Call<OauthTokensWithSFResponse>
}
