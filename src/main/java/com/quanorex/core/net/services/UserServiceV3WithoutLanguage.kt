/*
 * Mirrors the card calls of UserServiceV3 with the same paths and models, except that
 * getProfileCards takes no Accept-Language parameter. Updates and deletes name the card in the
 * path, and creation POSTs to the collection.
 */
package com.quanorex.core.net.services

import com.quanorex.common.payment.common.net.request.SaveCreditCardRequestV3
import com.quanorex.core.net.responses.GetProfileCardsResponseV3

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserServiceV3WithoutLanguage {

    //PROFILE CARDS
    @GET("customer/credit_card")
    fun getProfileCards(): Call<GetProfileCardsResponseV3>

    @PUT("customer/credit_card/{cardId}")
    fun updateCreditCard(@Path("cardId") cardId: String, @Body  request: SaveCreditCardRequestV3): Call<Void>

    /**
     * The Unit result discards any response body, so only the HTTP status tells whether the delete
     * worked.
     */
    @DELETE("customer/credit_card/{cardId}")
    fun deleteProfileCard(@Path("cardId") cardId: String): Call<Unit>

    //SAVE CREDIT CARD
    @POST("customer/credit_card")
    fun saveCreditCard(@Body request: SaveCreditCardRequestV3): Call<Void>
}
