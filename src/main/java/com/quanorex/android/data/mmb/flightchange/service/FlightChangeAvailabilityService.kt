/*
 * Declares two suspend Retrofit POST calls that each send a request object as the body and return
 * availability or fare DTOs for re-shopping; a non-2xx reply is thrown as HttpException instead of
 * being returned.
 */
package com.quanorex.android.data.mmb.flightchange.service

import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO
import com.quanorex.android.data.core.dto.shared.fare.FareResponseDTO
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FlightChangeAvailabilityService {

    @POST("reshop-availability")
    suspend fun getReShopAvailability(@Body request: ReShopAvailabilityRequest): AvailabilityResponseDTO

    @POST("reshop-fare")
    suspend fun getReShopFare(@Body request: FareRequest): FareResponseDTO
}
