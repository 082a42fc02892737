/*
 * Retrofit interface for the customer's account data: profile, saved cards, recommended
 * destinations, discounts, marketing language, travel preferences and travel documents. Every call
 * is a suspend function that returns a decoded body or nothing, so a non-2xx status surfaces as an
 * HttpException rather than as a Response to inspect. None of the paths carries a customer
 * identifier.
 */
package com.quanorex.android.user_data.services.user

import com.quanorex.android.data.core.user.UserDTO
import com.quanorex.android.domain.user.profile.entities.MarketingCommunicationPreferredLanguageRequest
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.user_data.dto.DiscountDTO
import com.quanorex.android.user_data.dto.ProfileCardDTO
import com.quanorex.android.user_data.dto.PutNewsletterRequestDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsRequestDTO
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO
import com.quanorex.android.user_data.dto.marketing.MarketingCommunicationPreferredLanguageDTO
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocumentDTO
import com.quanorex.android.user_data.dto.travelpreferences.TravelPreferencesDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Service to provide information about the user related to his profile, credit cards, travel documents and newsletter
 */
interface UserService {

    @GET("customer/complete")
    suspend fun getUserInfo(): UserDTO

    /**
     * Declared as Void? so any response body is discarded and the call yields null on success.
     */
    @PUT("newsletter")
    suspend fun putNewsletter(
        @Body request: PutNewsletterRequestDTO
    ): Void?

    @GET("customer/credit_card")
    suspend fun getProfileCards(): List<ProfileCardDTO>

    /**
     * Uses POST so the recommendation criteria travel as a JSON body, while the result still comes
     * back as decoded data.
     */
    @POST("customer/personalization/recommended-destinations")
    suspend fun getRecommendedDestinations(
        @Body request: RecommendedDestinationsRequestDTO
    ): RecommendedDestinationsDTO

    @POST("customer/credit_card")
    suspend fun saveCreditCard(
        @Body request: SaveCreditCardRequestDTO
    )

    @GET("discounts")
    suspend fun retrieveDiscounts(): DiscountDTO

    @GET("preferred_language")
    suspend fun getMarketingCommunicationPreferredLanguage(): MarketingCommunicationPreferredLanguageDTO

    @PUT("preferred_language")
    suspend fun updateMarketingCommunicationPreferredLanguage(
        @Body request: MarketingCommunicationPreferredLanguageRequest
    )

    @GET("travel_preferences")
    suspend fun getTravelPreferences(): TravelPreferencesDTO

    /**
     * The body is nullable in Kotlin, but Retrofit throws IllegalArgumentException for a null
     * body.
     */
    @PUT("travel_preferences")
    suspend fun saveTravelPreferences(@Body request: TravelPreferencesDTO?)

    @GET("travel_document")
    suspend fun getTravelDocuments(): List<TravelDocumentDTO>

    @POST("travel_document")
    suspend fun saveTravelDocument(
        @Body request: SaveTravelDocumentRequest
    ): TravelDocumentDTO

    /**
     * The id is substituted into the path, and a null id makes Retrofit throw before the request
     * goes out.
     */
    @PUT("travel_document/{id}")
    suspend fun updateTravelDocuments(
        @Path("id") id: String?,
        @Body request: SaveTravelDocumentRequest
    )
}
