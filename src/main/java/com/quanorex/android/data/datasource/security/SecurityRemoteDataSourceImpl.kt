/*
 * Implements the security remote data source by passing each call to the security service and
 * routing any exception through an error handler before rethrowing it. Single-passenger reads wrap
 * the id in a one-element array and list reads convert the list to an array, so both variants
 * reach the same service method. Sending security info uses a dedicated security handler, while
 * every other call uses the shared remote handler.
 */
package com.quanorex.android.data.datasource.security

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.datasource.security.error.SecurityRemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.checkin.DigitalBoardingDTO
import com.quanorex.android.data.dto.security.PassengerSecurityDTO
import com.quanorex.android.data.dto.security.PassengerSecurityResponseDTO
import com.quanorex.android.data.services.security.SecurityService
import javax.inject.Inject

class SecurityRemoteDataSourceImpl @Inject constructor(
    val service: SecurityService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val securityRemoteDataSourceErrorHandler: SecurityRemoteDataSourceErrorHandler,
) : SecurityRemoteDataSource {
    override suspend fun getPassengerSecurityInfoRefactored(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): PassengerSecurityResponseDTO =
        try {
            // The id becomes a one-element array, e.g. "P1" becomes ["P1"], the same shape the
            // list variant sends.
            service.getPassengerSecurityInfoRefactored(flowId, arrayOf(passengerId), ocrEnabled)
        } catch (e: Exception) {
            // Throws whatever the handler returns, so callers see the mapped error rather than the
            // raw exception.
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun getPassengersSecurityInfoRefactored(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): PassengerSecurityResponseDTO =
        try {
            // An empty list yields an empty array that is passed on unchanged, since nothing here
            // checks the list's size.
            service.getPassengerSecurityInfoRefactored(flowId, passengersId.toTypedArray(), ocrEnabled)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun getPassengerSecurityInfo(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): PassengerSecurityDTO.Response =
        try {
            service.getPassengerSecurityInfo(flowId, arrayOf(passengerId), ocrEnabled)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun getPassengersSecurityInfo(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): PassengerSecurityDTO.Response =
        try {
            service.getPassengerSecurityInfo(flowId, passengersId.toTypedArray(), ocrEnabled)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun sendPassengerSecurityInfo(
        flowId: String, dto: List<PassengerSecurityDTO.Request>
    ) {
        try {
            service.putSecurityInformation(flowId, dto)
        } catch (e: Exception) {
            // Write failures go through the security-specific handler instead of the generic one
            // used by every read.
            throw securityRemoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getDigitalBoarding(digitalBoardingRequest: DigitalBoardingDTO.DigitalBoardingRequest): DigitalBoardingDTO =
        try {
            service.getDigitalBoarding(digitalBoardingRequest)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
}
