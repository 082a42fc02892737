package com.quanorex.android.domain.mmb.flightchange.repository

import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel

/**
 * Availability and fare lookups for the reshop step of a flight change; each call wraps its
 * outcome in a Result.
 */
interface FlightChangeAvailabilityRepository {

    /**
     * Retrieves available reShop flights.
     *
     * @param request The model for ReShop.
     * @return The availability result.
     */
    suspend fun getReShopAvailability(request: ReShopAvailabilityRequest): Result<AvailabilityResult>

    /**
     * Retrieves the reShop fare details.
     *
     * @param request The fare request parameters.
     * @return [Result] with the [FareResponseModel] from a successful execution.
     */
    suspend fun getReShopFare(request: FareRequest): Result<FareResponseModel>
}
