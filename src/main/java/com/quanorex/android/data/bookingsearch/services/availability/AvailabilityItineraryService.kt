/*
 * Declares the Retrofit suspend endpoints for itinerary availability: one POST that sends an
 * ItineraryRequest body, and two GETs that are addressed by response, offer and slice ids in the
 * URL path. All three return the same ItineraryResponseDTO, so callers parse each result the same
 * way.
 */
package com.quanorex.android.data.bookingsearch.services.availability

import com.quanorex.android.data.bookingsearch.dto.availability.ItineraryResponseDTO
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AvailabilityItineraryService {

    @POST("availability/itinerary")
    suspend fun getItineraryAvailability(@Body request : ItineraryRequest) : ItineraryResponseDTO

    /**
     * Every id is a path parameter, so Retrofit URL-encodes each value into its own segment.
     */
    @GET("availability/itinerary/{responseId}/{offerId}/{sliceId}")
    suspend fun getItineraryReturnAvailability(
        @Path("responseId") responseId : String,
        @Path("offerId") offerId : String,
        @Path("sliceId") sliceId : String) : ItineraryResponseDTO


    /**
     * LocalDate goes through Retrofit's string conversion; with no custom converter this is
     * toString(), which gives the ISO form such as 2024-05-01.
     */
    @GET("availability/itinerary/{responseId}/{offerId}/{sliceId}/{newDate}")
    suspend fun getItineraryReturnAvailabilityNewDate(
        @Path("responseId") responseId : String,
        @Path("offerId") offerId : String,
        @Path("sliceId") sliceId : String,
        @Path("newDate") newDate : LocalDate ) : ItineraryResponseDTO

}
