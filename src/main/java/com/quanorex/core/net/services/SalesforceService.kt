package com.quanorex.core.net.services

import com.quanorex.core.net.responses.OauthRefreshTokenSalesforceResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Refreshes the Salesforce token that OauthInterceptor keeps next to the auth server's token.
 */
interface SalesforceService {

    @FormUrlEncoded
    @POST("token")
    fun refreshSFToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String
    ): Call<OauthRefreshTokenSalesforceResponse>
}
