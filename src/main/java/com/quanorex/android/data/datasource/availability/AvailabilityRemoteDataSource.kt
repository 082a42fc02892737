/*
 * Fetches flight availability, availability ribbon, fares, shuttle and fly-now availability,
 * deep-link bookings and redemption availability, calendar and fares from the backend. Each method
 * sends its request through either the availability service or the redemption availability
 * service. Every call follows the same pattern: the service result is returned unchanged, and any
 * exception goes to the shared error handler. Whatever the handler returns is then thrown in place
 * of the original exception.
 */
package com.quanorex.android.data.datasource.availability

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityRequestDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO
import com.quanorex.android.data.core.dto.shared.fare.FareResponseDTO
import com.quanorex.android.data.dto.availability.AirShuttleFlyNowCloseRequestDTO
import com.quanorex.android.data.dto.availability.AirShuttleFlyNowOpenRequestDTO
import com.quanorex.android.data.dto.availability.AirShuttleFlyNowResponseDTO
import com.quanorex.android.data.dto.availability.AvailabilityRibbonDTO
import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityRequestDTO
import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityResponseDTO
import com.quanorex.android.data.dto.availability.redemption.RedemptionCalendarResponseDTO
import com.quanorex.android.data.dto.deeplinkbooking.ExternalBookingResponseDTO
import com.quanorex.android.data.dto.fare.redemption.RedemptionFareResponseDTO
import com.quanorex.android.data.services.availability.AvailabilityService
import com.quanorex.android.data.services.availability.RedemptionAvailabilityService
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest

import javax.inject.Inject

import retrofit2.HttpException

/**
 * All three collaborators are injected. The single error handler is shared by every method, so one
 * change to it alters failure behaviour for all endpoints.
 */
class AvailabilityRemoteDataSource @Inject constructor(
    private val availabilityService: AvailabilityService,
    private val redemptionAvailabilityService: RedemptionAvailabilityService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    /**
     * The result comes straight from the service. Callers only ever see exceptions produced by the
     * error handler, never the raw ones.
     */
    suspend fun getAvailability(request: AvailabilityRequestDTO): AvailabilityResponseDTO {
        return try {
            availabilityService.getAvailability(request)
        } catch (exception: Exception) {
            // The handler returns the exception that gets thrown rather than throwing it itself.
            // This lets it map a caught exception to a different type before it propagates.
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getAvailabilityRibbon(request: AvailabilityRequestDTO): AvailabilityRibbonDTO {
        return try {
            availabilityService.getAvailabilityRibbon(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    /**
     * This passes the domain FareRequest to the service without first mapping it to a DTO.
     */
    suspend fun getFare(request: FareRequest): FareResponseDTO {
        return try {
            availabilityService.getFare(fareRequest = request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    /**
     * The closed-shuttle and open fly-now requests both return AirShuttleFlyNowResponseDTO. They
     * differ only in request type and service method.
     */
    suspend fun getShuttleAvailability(request: AirShuttleFlyNowCloseRequestDTO): AirShuttleFlyNowResponseDTO {
        return try {
            availabilityService.getShuttleAvailability(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    /**
     * This is the only method that receives a Retrofit Response wrapper. It returns the body,
     * which can be null even when the HTTP status is successful.
     */
    suspend fun getRedemptionAvailability(request: RedemptionAvailabilityRequestDTO): RedemptionAvailabilityResponseDTO? {
        return try {
            redemptionAvailabilityService.getAvailability(request).apply {
                // A non-2xx status does not throw by itself. Converting it to HttpException sends
                // it through the same catch and handler as transport errors, instead of returning
                // a null body.
                if (!isSuccessful) throw HttpException(this)
            }.body()
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getExtendedDirectFare(request: BookingFromDeeplinkRequest): ExternalBookingResponseDTO {
        return try {
            availabilityService.getExtendedDirectFare(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getAirShuttleFlyNowAvailability(request: AirShuttleFlyNowOpenRequestDTO): AirShuttleFlyNowResponseDTO {
        return try {
            availabilityService.getFlyNowAvailability(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    /**
     * The calendar reuses the redemption availability request type but returns its DTO directly.
     * Error statuses therefore surface as exceptions from the service call.
     */
    suspend fun getCalendar(request: RedemptionAvailabilityRequestDTO): RedemptionCalendarResponseDTO {
        return try {
            redemptionAvailabilityService.getCalendar(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    /**
     * This takes the domain RedemptionFareRequest rather than a DTO.
     */
    suspend fun getRedemptionFare(request: RedemptionFareRequest): RedemptionFareResponseDTO {
        return try {
            redemptionAvailabilityService.getFare(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }
}
