/*
 * Retrofit declarations of form-encoded POSTs: five token requests that differ only in form fields
 * and headers, plus a logout. Each token call returns a Response wrapping OauthTokenResponseDTO,
 * so callers check the status and error body themselves.
 */
package com.quanorex.android.data.services.auth

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface OauthService {
    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Header("X-acf-sensor-data") value: String,
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
    ): Response<OauthTokenResponseDTO>

    /**
     * Code-based user grant; login_type is sent as its own form field next to grant_type.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun getUserOauthTokenWithSFToken(
        @Header("X-acf-sensor-data") value: String,
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String,
        @Field("login_type") login_type: String,
        @Field("code") code: String,
    ): Response<OauthTokenResponseDTO>

    @FormUrlEncoded
    @POST("token")
    suspend fun getUserOauthToken(
        @Header("X-acf-sensor-data") value: String,
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
    ): Response<OauthTokenResponseDTO>

    /**
     * Client grant with only grant_type in the form; identity comes from the Authorization header.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun getClientOauthToken(
        @Header("X-acf-sensor-data") value: String,
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String,
    ): Response<OauthTokenResponseDTO>

    /**
     * Overload without the sensor header; Kotlin picks it by arity, two strings against three.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun getClientOauthToken(
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String,
    ): Response<OauthTokenResponseDTO>

    /**
     * Logout sends the client credentials as form fields rather than in a header, and returns no
     * value.
     */
    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
    )
}
