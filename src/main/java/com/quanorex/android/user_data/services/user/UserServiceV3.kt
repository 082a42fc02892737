/*
 * Retrofit interface for the customer's profile, password-reset requests, saved cards and
 * marketing permissions, using the V3 card DTOs. New cards are posted to the collection path,
 * while delete and update address a single card by cardId in the path.
 */
package com.quanorex.android.user_data.services.user

import com.quanorex.android.data.core.user.UserDTO
import com.quanorex.android.user_data.dto.PasswordChangeRequestDTO
import com.quanorex.android.user_data.dto.ProfileCardDTOV3
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTOV3
import com.quanorex.android.user_data.dto.marketing.MarketingPermissionsDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Service to provide information about the user related to his profile
 */
interface UserServiceV3 {

    @GET("customer/complete")
    suspend fun getUserInfo(): UserDTO

    /**
     * This is the only call in the interface that returns Response, so a failed reset request
     * comes back as a status code instead of an HttpException.
     */
    @POST("reset-password")
    suspend fun requestResetPassword(
        @Body request: PasswordChangeRequestDTO
    ): Response<Unit?>

    @GET("customer/credit_card")
    suspend fun getProfileCards(): List<ProfileCardDTOV3>

    @POST("customer/credit_card")
    suspend fun saveCreditCard(
        @Body request: SaveCreditCardRequestDTOV3
    )

    @DELETE("customer/credit_card/{cardId}")
    suspend fun deleteCard(
        @Path("cardId") cardId: String
    )

    @PUT("customer/credit_card/{cardId}")
    suspend fun updateCreditCard(
        @Path("cardId") cardId: String,
        @Body request: SaveCreditCardRequestDTOV3
    )

    @GET("customer/marketing-permission")
    suspend fun getMarketingPermission(): List<MarketingPermissionsDto>

    /**
     * Sends the whole permissions list in one PUT, using the same element type that the GET
     * returns.
     */
    @PUT("customer/marketing-permission")
    suspend fun updateMarketingPermissions(@Body request: List<MarketingPermissionsDto>)

}
