/*
 * Posts a passenger acceptance request for a check-in through the service and returns the
 * service's response DTO.
 */
package com.quanorex.android.data.datasource.passengerAcceptance

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.passengerAcceptance.PostPassengerAcceptanceDTO
import com.quanorex.android.data.services.passengerAcceptance.PassengerAcceptanceService
import javax.inject.Inject

class PassengerAcceptanceRemoteDataSource @Inject constructor(
    private val passengerAcceptanceService: PassengerAcceptanceService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {
    suspend fun postPassengerAcceptance(checkinId: String, request: PostPassengerAcceptanceDTO.PassengerAcceptanceRequest): PostPassengerAcceptanceDTO {
        // Any Exception from the service goes to the error handler, and the exception that the
        // handler returns is thrown in place of the original one.
        return try {
            passengerAcceptanceService.postPassengerAcceptance(checkinId, request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }
}
