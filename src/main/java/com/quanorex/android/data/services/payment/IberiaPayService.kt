/*
 * Retrofit calls to a card vault service: an OAuth client-credentials token request, vault
 * creation, card reads and updates, bin and fee lookups, and a tokenized card check. Every call
 * after the token request needs an Authorization value supplied by the caller, because none of
 * these methods adds one. Accept and Content-Type headers default to application/json through
 * Kotlin default arguments, and callers can override them per call.
 */
package com.quanorex.android.data.services.payment

import com.quanorex.android.payment_data.dto.IberiaPayDTO
import retrofit2.Response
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
     * The request is form-encoded, so grant_type is sent as a body field. The Accept header and
     * grant type have defaults, which leaves only the Authorization value for the caller to
     * supply.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getIberiaPayToken(
        @Header("Accept") json: String = "application/json",
        @Header("Authorization") auth : String,
        @Field("grant_type") grantType: String = "client_credentials"
    ) : IberiaPayDTO.Token

    /**
     * No body is sent even though a Content-Type header is set. The trailing slash in the path is
     * kept in the request URL.
     */
    @POST("api/v2/vault/")
    suspend fun createVault(
        @Header("Accept") jsonAccept: String = "application/json",
        @Header("Authorization") token : String,
        @Header("Content-Type") jsonContent: String = "application/json"
    ) : IberiaPayDTO.Vault

    @GET("api/v2/vault/{vault}/credit-card")
    suspend fun getIberiaPayCardInfo(
        @Path("vault") vault: String,
        @Header("Accept") jsonAccept: String = "application/json",
        @Header("Authorization") token : String,
        @Header("Content-Type") jsonContent: String = "application/json"
    ) : IberiaPayDTO.CardDetail

    @PUT("api/v2/vault/{vault}/credit-card")
    suspend fun updateIberiaPayVault(
        @Path("vault") vault: String,
        @Header("Accept") jsonAccept: String = "application/json",
        @Header("Authorization") token : String,
        @Header("Content-Type") jsonContent: String = "application/json",
        @Body request: IberiaPayDTO.UpdateVaultRequest
    ) : IberiaPayDTO.UpdateVaultResponse

    /**
     * The return type is Response<Unit>, so the caller must check the status itself and any body
     * is discarded. The other vault update above decodes a response DTO instead.
     */
    @PUT("api/v2/vault/{vault}/credit-card/number")
    suspend fun updateIberiaPayVaultNumber(
        @Path("vault") vault: String,
        @Header("Accept") jsonAccept: String = "application/json",
        @Header("Authorization") token : String,
        @Header("Content-Type") jsonContent: String = "application/json",
        @Body request: IberiaPayDTO.UpdateVaultRequest
    ) : Response<Unit>

    @POST("api/v2/creditCardBin")
    suspend fun getCardType(
        @Header("Accept") jsonAccept: String = "application/json",
        @Header("Authorization") token : String,
        @Header("Content-Type") jsonContent: String = "application/json",
        @Body request: IberiaPayDTO.CreditCardBinRequest
    ) : IberiaPayDTO.CreditCardBinResponse

    @POST("api/v2/creditCardFee")
    suspend fun getCardFee(
        @Header("Accept") jsonAccept: String = "application/json",
        @Header("Authorization") token : String,
        @Header("Content-Type") jsonContent: String = "application/json",
        @Body request: IberiaPayDTO.CreditCardBinFeeRequest
    ) : IberiaPayDTO.CreditCardFeeResponse

    /**
     * The tokenized value goes into the path under the name token. The parameter that is itself
     * named token carries the Authorization header.
     */
    @GET("api/v2/token/{token}/check")
    suspend fun getTokenizedCardInfo(
        @Path("token") binTokenized: String,
        @Header("Accept") jsonAccept: String = "application/json",
        @Header("Authorization") token : String,
        @Header("Content-Type") jsonContent: String = "application/json"
    ) : IberiaPayDTO.TokenizedCardCheck

}
