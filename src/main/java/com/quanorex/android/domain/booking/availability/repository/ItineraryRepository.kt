/*
 * Declares the suspend contract for fetching itinerary availability, one-way or return, with each
 * call reporting its outcome as a Kotlin Result of AvailabilityResult.
 */
package com.quanorex.android.domain.booking.availability.repository

import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult

interface ItineraryRepository {

    suspend fun getItineraryAvailability(request: ItineraryRequest): Result<AvailabilityResult>

    suspend fun getItineraryReturnAvailability(request: ItineraryReturnRequest): Result<AvailabilityResult>

    /**
     * Takes the same request type as the method above, so callers choose between them by name
     * alone.
     */
    suspend fun getItineraryReturnAvailabilityNewDate(request: ItineraryReturnRequest): Result<AvailabilityResult>
}
