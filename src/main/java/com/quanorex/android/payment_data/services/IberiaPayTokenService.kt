/*
 * Requests an OAuth client-credentials token as a form-encoded POST. Callers pass only the
 * Authorization header, while Accept and grant_type default to JSON and client_credentials.
 */
package com.quanorex.android.payment_data.services

import com.quanorex.android.payment_data.dto.IberiaPayDTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface IberiaPayTokenService {

    @POST("oauth/token")
    @FormUrlEncoded
    suspend fun getIberiaPayToken(
        @Header("Accept") json: String = "application/json",
        @Header("Authorization") auth: String,
        @Field("grant_type") grantType: String = "client_credentials"
    ): IberiaPayDTO.Token


}
