/*
 * Declares third-version calls for marketing permissions, stored cards and password reset. Cards
 * are listed by GET and created by POST on customer/credit_card. They are updated by PUT and
 * deleted by DELETE on customer/credit_card/{cardId}.
 */
package com.quanorex.core.net.services

import com.quanorex.common.payment.common.net.request.SaveCreditCardRequestV3
import com.quanorex.core.net.responses.GetProfileCardsResponseV3
import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response
import com.quanorex.user.forgotten_password.net.requests.builders.RequestPasswordChangeRequestV3

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserServiceV3 {
    @GET("customer/marketing-permission")
    fun getMarketingPermissions(): Call<List<MarketingPermissionsV3Response>>

    /**
     * Sends back a full list of the same model that getMarketingPermissions returns.
     */
    @PUT("customer/marketing-permission")
    fun updateMarketingPermissions(
        @Body request: List<MarketingPermissionsV3Response>): Call<Void>

    /**
     * A null acceptLanguage leaves the Accept-Language header out of the request.
     */
    @GET("customer/credit_card")
    fun getProfileCards(@Header("Accept-Language") acceptLanguage : String?): Call<GetProfileCardsResponseV3>

    /**
     * cardId in the path names the card to update. The body carries the new card data.
     */
    @PUT("customer/credit_card/{cardId}")
    fun updateCreditCard(
        @Path("cardId") cardId: String,
        @Body request: SaveCreditCardRequestV3
    ): Call<Void>


    @POST("customer/credit_card")
    fun saveCreditCard(@Body request: SaveCreditCardRequestV3): Call<Void>

    /**
     * The Unit result discards any response body.
     */
    @DELETE("customer/credit_card/{cardId}")
    fun deleteProfileCard(@Path("cardId") cardId: String): Call<Unit>

    /***
     * FORGET THE PASSWORD
     */
    @POST("reset-password")
    fun requestResetPassword(@Body request: RequestPasswordChangeRequestV3): Call<Void>
}
