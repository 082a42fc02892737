/*
 * Declares Retrofit POST endpoints for availability search, the calendar ribbon, fares, shuttle
 * availability and extended direct fares. Each suspend function sends its argument as the JSON
 * body and returns the parsed response. A non-2xx status makes the call throw. Some bodies are
 * domain entities rather than DTOs, and the converter serialises them as they are.
 */
package com.quanorex.android.data.services.availability

import com.quanorex.android.data.core.dto.shared.availability.AvailabilityRequestDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO
import com.quanorex.android.data.core.dto.shared.fare.FareResponseDTO
import com.quanorex.android.data.dto.availability.AirShuttleFlyNowCloseRequestDTO
import com.quanorex.android.data.dto.availability.AirShuttleFlyNowOpenRequestDTO
import com.quanorex.android.data.dto.availability.AirShuttleFlyNowResponseDTO
import com.quanorex.android.data.dto.availability.AvailabilityRibbonDTO
import com.quanorex.android.data.dto.deeplinkbooking.ExternalBookingResponseDTO
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AvailabilityService {
    /**
     * Kotlin callers that omit headers get these two observation headers; passing any map replaces
     * both, so a caller who needs them alongside others must include them again.
     */
    @POST("availability")
    suspend fun getAvailability(
        @Body availabilityRequest: AvailabilityRequestDTO,
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Observations-Origin-Page" to "Availability",
            "X-Observations-Current-Page" to "Results"
        )
    ): AvailabilityResponseDTO

    /**
     * Takes the same request type as getAvailability but sends no default headers.
     */
    @POST("calendar/ribbon")
    suspend fun getAvailabilityRibbon(
        @Body availabilityRibbonRequest: AvailabilityRequestDTO
    ): AvailabilityRibbonDTO

    @POST("fare")
    suspend fun getFare(
        @Body fareRequest: FareRequest
    ): FareResponseDTO

    /**
     * Shares its response type with getFlyNowAvailability, so callers can parse both shuttle calls
     * the same way.
     */
    @POST("availability/shuttle")
    suspend fun getShuttleAvailability(
        @Body air247AvailabilityRequest: AirShuttleFlyNowCloseRequestDTO
    ): AirShuttleFlyNowResponseDTO

    /**
     * The body is a domain request entity rather than a DTO.
     */
    @POST("fare/extended-direct")
    suspend fun getExtendedDirectFare(
        @Body extendedDirectFareRequest: BookingFromDeeplinkRequest
    ): ExternalBookingResponseDTO

    @POST("availability/shuttle/flynow")
    suspend fun getFlyNowAvailability(
        @Body request: AirShuttleFlyNowOpenRequestDTO
    ): AirShuttleFlyNowResponseDTO
}
