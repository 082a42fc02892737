/*
 * Declares the Retrofit calls of the card-vault payment API. A vault is created first, and the
 * vault id it returns is then substituted into the path of the read and update calls. Separate
 * calls resolve a card's type, fee and currency-conversion data from BIN requests, and check a
 * tokenized card.
 */
package com.quanorex.android.payment_data.services

import com.quanorex.android.payment_data.dto.IberiaPayDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IberiaPayService {

    /**
     * The POST carries no body, so the server creates the vault from the request alone.
     */
    @POST("api/v2/vault/")
    suspend fun createVault(): IberiaPayDTO.Vault

    @POST("api/v2/creditCardBin")
    suspend fun getCardType(@Body request: IberiaPayDTO.CreditCardBinRequest): IberiaPayDTO.CreditCardBinResponse

    @POST("api/v2/creditCardFee")
    suspend fun getCardFee(@Body request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardFeeResponse

    @POST("api/v2/public/creditCardDCC")
    suspend fun getCreditCardDCC(@Body request: IberiaPayDTO.CreditCardDCCRequest): IberiaPayDTO.CreditCardDCCResponse

    @GET("api/v2/vault/{vault}/credit-card")
    suspend fun getIberiaPayCardInfo(@Path("vault") vault: String): IberiaPayDTO.CardDetail

    @PUT("api/v2/vault/{vault}/credit-card")
    suspend fun updateIberiaPayVault(
        @Path("vault") vault: String,
        @Body request: IberiaPayDTO.UpdateVaultRequest
    ): IberiaPayDTO.UpdateVaultResponse

    /**
     * Returns Response<Unit>, so a failing status does not throw here. The caller must check
     * isSuccessful to see whether the number was stored.
     */
    @PUT("api/v2/vault/{vault}/credit-card/number")
    suspend fun updateIberiaPayVaultNumber(
        @Path("vault") vault: String,
        @Body request: IberiaPayDTO.UpdateVaultRequest
    ): Response<Unit>

    /**
     * The binTokenized argument fills the {token} path segment.
     */
    @GET("api/v2/token/{token}/check")
    suspend fun getTokenizedCardInfo(@Path("token") binTokenized: String): IberiaPayDTO.TokenizedCardCheck

}
