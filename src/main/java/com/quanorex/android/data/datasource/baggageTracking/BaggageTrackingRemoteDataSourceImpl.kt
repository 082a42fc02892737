/*
 * Implements the baggage tracking remote data source by passing each call unchanged to the
 * injected service. Both methods follow the same pattern: any Exception the service throws,
 * including one raised after a suspension, goes to the shared error handler, and the handler's
 * result is thrown instead.
 */
package com.quanorex.android.data.datasource.baggageTracking

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingAvailabilityRequestDTO
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingAvailabilityResponseDTO
import com.quanorex.android.data.dto.baggageTracking.BaggageTrackingInfoDTO
import com.quanorex.android.data.services.baggageTracking.BaggageTrackingService
import javax.inject.Inject

class BaggageTrackingRemoteDataSourceImpl @Inject constructor(
    private val baggageTrackingService: BaggageTrackingService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
) : BaggageTrackingRemoteDataSource {

    /**
     * The request DTO is forwarded as it is and the service's response is returned without
     * mapping. No conversion happens in this layer.
     */
    override suspend fun getBaggageTrackingAvailability(request: BaggageTrackingAvailabilityRequestDTO): BaggageTrackingAvailabilityResponseDTO =
        try {
            baggageTrackingService.getBaggageTrackingAvailability(request)
        } catch (exception: Exception) {
            // handle must give back a Throwable because its result is thrown here. The original
            // exception is never rethrown directly.
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    override suspend fun getBaggageTrackingInfo(locator: String): BaggageTrackingInfoDTO =
        try {
            baggageTrackingService.getBaggageTrackingInfo(locator)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
}
