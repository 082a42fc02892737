/*
 * Declares the Retrofit endpoints for availability, fare and calendar ribbon searches, each
 * posting its request object through the configured body converter. A method only builds a Call,
 * so nothing is sent until the caller executes or enqueues it. Paths are resolved against the
 * Retrofit base URL.
 */
package com.quanorex.core.services.avm

import com.quanorex.core.services.avm.requests.GetAvailabilityRequest
import com.quanorex.core.services.avm.requests.GetFareRequest
import com.quanorex.core.services.avm.requests.GetFlyNowAvailabilityRequest
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.GetAvailabilityRibbonResponse
import com.quanorex.core.services.avm.responses.GetFareResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AvailabilityService {

    /**
     * Uses the same GetAvailabilityRequest body as getAvailability and getAvailabilityRibbon; only
     * the path differs.
     */
    @POST("availability/shuttle")
    fun getShuttleAvailability(@Body availabilityRequest: GetAvailabilityRequest): Call<GetAvailabilityResponse>

    @POST("availability/shuttle/flynow")
    fun getFlyNowAvailability(@Body request: GetFlyNowAvailabilityRequest): Call<GetAvailabilityResponse>

    @POST("fare")
    fun getFare(@Body getFareRequest: GetFareRequest): Call<GetFareResponse>

    @POST("availability")
    fun getAvailability(@Body availabilityRequest: GetAvailabilityRequest): Call<GetAvailabilityResponse>

    @POST("calendar/ribbon")
    fun getAvailabilityRibbon(@Body availabilityRibbonRequest: GetAvailabilityRequest): Call<GetAvailabilityRibbonResponse>
}
