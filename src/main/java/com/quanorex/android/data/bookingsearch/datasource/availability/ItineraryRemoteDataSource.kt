/*
 * Wraps AvailabilityItineraryService calls for outbound and return itinerary availability. Any
 * Exception a call throws is passed to RemoteDataSourceErrorHandler.handle, and the result is
 * thrown in its place. The return lookups unpack responseId, offerId and sliceId from the
 * ItineraryReturnRequest, and the new-date variant also needs newDate.
 */
package com.quanorex.android.data.bookingsearch.datasource.availability

import com.quanorex.android.data.bookingsearch.dto.availability.ItineraryResponseDTO
import com.quanorex.android.data.bookingsearch.services.availability.AvailabilityItineraryService
import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import javax.inject.Inject

class ItineraryRemoteDataSource @Inject constructor(
    private val service: AvailabilityItineraryService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
) : RemoteDataSource {

    /**
     * Passes the request through unchanged and returns the service result as is.
     */
    suspend fun getItineraryAvailability(
        request: ItineraryRequest
    ): ItineraryResponseDTO {
        try {
            return service.getItineraryAvailability(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getItineraryReturnAvailability(
        request: ItineraryReturnRequest
    ): ItineraryResponseDTO {
        try {
            // Only responseId, offerId and sliceId are sent, and newDate is not used on this path.
            return service.getItineraryReturnAvailability(
                request.responseId,
                request.offerId,
                request.sliceId
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getItineraryReturnAvailabilityNewDate(
        request: ItineraryReturnRequest
    ): ItineraryResponseDTO {
        try {
            // A null newDate never reaches the service: a bare Throwable is handed to the error
            // handler, and the handler's result is thrown.
            val newDate = request.newDate
                ?: throw remoteDataSourceErrorHandler.handle(kotlin.Throwable())
            // A null service result is handled the same way as a missing newDate.
            return service.getItineraryReturnAvailabilityNewDate(
                request.responseId,
                request.offerId,
                request.sliceId,
                newDate
            )
                ?: throw remoteDataSourceErrorHandler.handle(kotlin.Throwable())
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }
}
