/*
 * Wraps the check-in passenger acceptance service so that an exception from any call is passed
 * through the error handler, and whatever the handler returns is thrown instead. Each of the three
 * suspend operations takes a check-in id: posting acceptance, fetching additional information for
 * a list of passenger ids, and putting an upgrade. The upgrade call reads the raw response itself,
 * so a non-successful status is turned into an exception that goes through the same handler.
 */
package com.quanorex.android.data.checkin.passengeracceptance.datasource

import com.quanorex.android.data.checkin.passengeracceptance.dto.AdditionalInformationDTO
import com.quanorex.android.data.checkin.passengeracceptance.dto.PostPassengerAcceptanceDTO
import com.quanorex.android.data.checkin.passengeracceptance.dto.UpgradingDTO
import com.quanorex.android.data.checkin.passengeracceptance.services.PassengerAcceptanceService
import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import javax.inject.Inject
import retrofit2.HttpException

class PassengerAcceptanceRemoteDataSource @Inject constructor(
        private val passengerAcceptanceService: PassengerAcceptanceService,
        private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    suspend fun postPassengerAcceptance(
            checkinId: String,
            request: PostPassengerAcceptanceDTO.PassengerAcceptanceRequest
    ): PostPassengerAcceptanceDTO {
        try {
            return passengerAcceptanceService.postPassengerAcceptance(checkinId, request)
        } catch (exception: Exception) {
            // The handler's return value is what gets thrown, so callers see the mapped error type
            // and not the original exception.
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun getAdditionalInformationForPassenger(
        checkinId: String,
        passengerIds: List<String>
    ): List<AdditionalInformationDTO> {
        try {
            return passengerAcceptanceService.getAdditionalInformationForPassenger(checkinId, passengerIds)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    suspend fun putUpgrading(
        checkinId: String,
        upgradingRequest: UpgradingDTO.UpgradingRequestDTO
    ): UpgradingDTO.UpgradingResponseDTO? {
        try {
            val response = passengerAcceptanceService.putUpgrading(checkinId, upgradingRequest)
            if (response.isSuccessful) {
                // Retrofit's body() can be null even on a successful status, which is why this
                // method returns a nullable value.
                return response.body()
            } else {
                // Throwing here sends an error status into the catch below, so it is handled the
                // same way as a network failure.
                throw HttpException(response)
            }
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }
}
