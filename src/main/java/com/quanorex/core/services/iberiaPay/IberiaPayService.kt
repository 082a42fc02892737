/*
 * Retrofit declaration of HTTP calls for a card vault service. One form-encoded call gets an OAuth
 * token; the others create a vault, store a card number and cvv in it, or read its card details.
 * Every call takes its Accept and Authorization headers as arguments, so callers set them per
 * request. The three calls under a vault path also take the vault id as a path segment.
 */
package com.quanorex.core.services.iberiaPay

import com.quanorex.core.services.iberiaPay.requests.UpdateIberiaPayVaultRequest
import com.quanorex.core.services.iberiaPay.responses.IberiaPayCardDetailResponse
import com.quanorex.core.services.iberiaPay.responses.IberiaPayCreateVaultResponse
import com.quanorex.core.services.iberiaPay.responses.IberiaPayTokenResponse
import com.quanorex.core.services.iberiaPay.responses.IberiaPayUpdateVaultResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IberiaPayService {
    /**
     * Sends no body, though callers still pass a Content-Type header.
     */
    @POST("api/v2/vault/")
    fun createVault(
            @Header("Accept") jsonAccept: String,
            @Header("Authorization") token: String,
            @Header("Content-Type") jsonContent: String
    ): Call<IberiaPayCreateVaultResponse>

    @FormUrlEncoded
    @POST("oauth/token")
    fun getIberiaPayToken(
            @Header("Accept") json: String,
            @Header("Authorization") auth: String,
            @Field("grant_type") grantType: String
    ): Call<IberiaPayTokenResponse>

    @PUT("api/v2/vault/{vault}/credit-card")
    fun updateIberiaPayVault(
            @Path("vault") vault: String,
            @Header("Accept") jsonAccept: String,
            @Header("Authorization") token: String,
            @Header("Content-Type") jsonContent: String,
            @Body request: UpdateIberiaPayVaultRequest
    ): Call<IberiaPayUpdateVaultResponse>

    /**
     * Call<Void> discards any response body, so success shows only in the HTTP status.
     */
    @PUT("api/v2/vault/{vault}/credit-card/number")
    fun updateIberiaPayVaultNumber(
            @Path("vault") vault: String,
            @Header("Accept") jsonAccept: String,
            @Header("Authorization") token: String,
            @Header("Content-Type") jsonContent: String,
            @Body request: UpdateIberiaPayVaultRequest
    ): Call<Void>

    @GET("api/v2/vault/{vault}/credit-card")
    fun getIberiaPayCardInfo(
            @Path("vault") vault: String,
            @Header("Accept") jsonAccept: String,
            @Header("Authorization") token: String,
            @Header("Content-Type") jsonContent: String
    ): Call<IberiaPayCardDetailResponse>
}
