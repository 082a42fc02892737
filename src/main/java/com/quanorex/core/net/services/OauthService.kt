/*
 * Retrofit interface of form-encoded POSTs whose relative paths resolve against the service's base
 * URL, so a base ending in /oauth/ turns token into /oauth/token. Each method returns a Call that
 * the caller executes. The three token calls share one endpoint and differ in their headers and
 * fields.
 */
package com.quanorex.core.net.services

import com.quanorex.core.net.responses.OauthTokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Token endpoints of the auth server (oauthBaseUrl), called synchronously from OauthInterceptor.
 */
interface OauthService {

    @FormUrlEncoded
    @POST("token")
    fun getUserOauthTokenWithSFToken(
        @Header("X-acf-sensor-data") value: String,
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String,
        @Field("login_type") loginType: String,
        @Field("code") code: String
    ): Call<OauthTokenResponse>

    @FormUrlEncoded
    @POST("token")
    fun getClientOauthToken(
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String
    ): Call<OauthTokenResponse>

    @FormUrlEncoded
    @POST("token")
    fun refreshToken(
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Call<OauthTokenResponse>

    /**
     * Unlike the token calls, this sends client_id and client_secret as form fields instead of an
     * Authorization header, and Call<Void> means no response body is read.
     */
    @FormUrlEncoded
    @POST("logout")
    fun logout(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Call<Void>
}
