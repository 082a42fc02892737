/*
 * Declares the newer customer endpoints, which share paths with UserService but exchange the V3
 * card DTOs and add updating and deleting a stored card by its id.
 */
package com.quanorex.android.data.services

import com.quanorex.android.data.dto.user.ProfileCardDTOV3
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTOV3
import com.quanorex.android.data.dto.user.UserDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserServiceV3 {
    @GET("customer/complete")
    suspend fun getUserInfo(
    ): UserDTO

    @GET("customer/credit_card")
    suspend fun getProfileCards(
    ): List<ProfileCardDTOV3>

    @POST("customer/credit_card")
    suspend fun saveCreditCard(
        @Body saveCardRequest: SaveCreditCardRequestDTOV3,
    )

    /**
     * cardId fills the path segment, which Retrofit URL-encodes by default, and the full V3
     * request DTO is sent as the replacement body.
     */
    @PUT("customer/credit_card/{cardId}")
    suspend fun updateCreditCard(
        @Path("cardId") cardId: String,
        @Body cardToRequest: SaveCreditCardRequestDTOV3,
    )

    @DELETE("customer/credit_card/{cardId}")
    suspend fun deleteCard(
        @Path("cardId") cardId: String,
    )
}
