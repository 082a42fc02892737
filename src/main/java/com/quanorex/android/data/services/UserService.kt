/*
 * Declares the Retrofit endpoints for the customer profile: reading the complete user, listing and
 * saving stored cards, updating newsletter settings, fetching discounts and requesting recommended
 * destinations. Each call is a suspend function, so a non-2xx reply surfaces as an exception
 * rather than a value.
 */
package com.quanorex.android.data.services

import com.quanorex.android.user_data.dto.DiscountDTO
import com.quanorex.android.data.dto.user.ProfileCardDTO
import com.quanorex.android.data.dto.user.PutNewsletterRequestDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsRequestDTO
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO
import com.quanorex.android.data.dto.user.UserDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserService {
    @GET("customer/complete")
    suspend fun getUserInfo(
    ): UserDTO

    @GET("customer/credit_card")
    suspend fun getProfileCards(
    ): List<ProfileCardDTO>

    @POST("customer/credit_card")
    suspend fun saveCreditCard(
        @Body saveCardRequest: SaveCreditCardRequestDTO,
    )

    /**
     * The Void? return type carries no data, so callers only learn that the PUT completed.
     */
    @PUT("newsletter")
    suspend fun putNewsletter(
        @Body putNewsletterRequest: PutNewsletterRequestDTO,
    ): Void?

    @GET("discounts")
    suspend fun retrieveDiscounts(): DiscountDTO

    @POST("customer/personalization/recommended-destinations")
    suspend fun getRecommendedDestinations(
        @Body dto: RecommendedDestinationsRequestDTO,
    ): RecommendedDestinationsDTO
}
