/*
 * Fetches itinerary availability from the remote data source for a one-way request, a return
 * request, or a return request with a new date. Each response is converted to the domain
 * AvailabilityResult by ItineraryMapper and handed back as a Result built by asResult.
 */
package com.quanorex.android.data.bookingsearch.repository.availability

import com.quanorex.android.data.bookingsearch.datasource.availability.ItineraryRemoteDataSource
import com.quanorex.android.data.bookingsearch.dto.availability.ItineraryMapper
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.repository.ItineraryRepository
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import javax.inject.Inject

/**
 * Holds no state beyond the injected data source, and each call delegates straight to it.
 */
class ItineraryRepositoryImpl @Inject constructor(
    private val remoteDataSource: ItineraryRemoteDataSource
) : ItineraryRepository {

    /**
     * The fetch and the mapping both run inside the asResult block, which yields the single Result
     * the caller receives.
     */
    override suspend fun getItineraryAvailability(request: ItineraryRequest): Result<AvailabilityResult> = asResult {
        ItineraryMapper.mapResponseToDomain(
            remoteDataSource.getItineraryAvailability(request)
        )
    }

    override suspend fun getItineraryReturnAvailability(request: ItineraryReturnRequest): Result<AvailabilityResult> = asResult {
        ItineraryMapper.mapResponseToDomain(
            remoteDataSource.getItineraryReturnAvailability(request)
        )
    }

    /**
     * This follows the same path as the return lookup above and differs only in the data source
     * method it calls.
     */
    override suspend fun getItineraryReturnAvailabilityNewDate(request: ItineraryReturnRequest): Result<AvailabilityResult> = asResult {
        ItineraryMapper.mapResponseToDomain(
            remoteDataSource.getItineraryReturnAvailabilityNewDate(request)
        )
    }
}
