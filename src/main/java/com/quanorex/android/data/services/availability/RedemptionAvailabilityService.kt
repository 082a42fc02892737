/*
 * Declares Retrofit POST endpoints for redemption availability, calendar and fare. Only
 * getAvailability wraps its result in Response. That call returns error statuses for the caller to
 * check instead of throwing, and its body may be null. The other two calls return the body
 * directly and throw on a non-2xx status.
 */
package com.quanorex.android.data.services.availability

import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityRequestDTO
import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityResponseDTO
import com.quanorex.android.data.dto.availability.redemption.RedemptionCalendarResponseDTO
import com.quanorex.android.data.dto.fare.redemption.RedemptionFareResponseDTO
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RedemptionAvailabilityService {
    @POST("availability")
    suspend fun getAvailability(
        @Body availabilityRequest: RedemptionAvailabilityRequestDTO
    ): Response<RedemptionAvailabilityResponseDTO>

    @POST("calendar")
    suspend fun getCalendar(
        @Body availabilityRequest: RedemptionAvailabilityRequestDTO
    ): RedemptionCalendarResponseDTO

    /**
     * The body is the domain RedemptionFareRequest sent as-is.
     */
    @POST("fare")
    suspend fun getFare(
        @Body redemptionFareRequest: RedemptionFareRequest
    ): RedemptionFareResponseDTO
}
