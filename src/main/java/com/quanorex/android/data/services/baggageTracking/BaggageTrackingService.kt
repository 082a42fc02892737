/*
 * Declares Retrofit endpoints that fetch baggage tracking details and check whether tracking is
 * available. Details use GET with a query parameter, and availability uses POST with a JSON body.
 */
package com.quanorex.android.data.services.baggageTracking

import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingAvailabilityRequestDTO
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingAvailabilityResponseDTO
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingInfoDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BaggageTrackingService {

    /**
     * The locator is appended as a URL-encoded locator query parameter.
     */
    @GET("baggage-tracking")
    suspend fun getBaggageTrackingInfo(
        @Query("locator") locator: String
    ): BaggageTrackingInfoDTO

    @POST("baggage-tracking-availability")
    suspend fun getBaggageTrackingAvailability(
        @Body baggageTrackingAvailabilityRequest: BaggageTrackingAvailabilityRequestDTO
    ): BaggageTrackingAvailabilityResponseDTO
}
