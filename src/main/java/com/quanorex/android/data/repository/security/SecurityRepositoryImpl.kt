package com.quanorex.android.data.repository.security

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.security.SecurityRemoteDataSource
import com.quanorex.android.data.dto.checkin.DigitalBoardingDTO
import com.quanorex.android.data.dto.checkin.DigitalBoardingMapper
import com.quanorex.android.data.dto.security.PassengerSecurityDTO
import com.quanorex.android.data.dto.security.SecurityMapper
import com.quanorex.android.data.repository.security.error.SecurityRepositoryErrorHandler
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import javax.inject.Inject

/**
 * Dependencies arrive through javax.inject constructor injection.
 */
class SecurityRepositoryImpl @Inject constructor(
    private val remoteDataSource: SecurityRemoteDataSource
) : SecurityRepository {

    override suspend fun getPassengerSecurityInfoRefactored(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): Result<List<PassengerSecurityData>> = asResult {
        val passengerInfo = remoteDataSource.getPassengerSecurityInfoRefactored(
            flowId,
            passengerId,
            ocrEnabled
        )

        val mappedPassengers = SecurityMapper.securityToDomain(passengerInfo)

        // An empty mapped list ends the call with an IllegalStateException naming the requested
        // passengerId.
        if (mappedPassengers.isEmpty()) {
            throw error("Passenger security info response does not contain passenger with id: $passengerId")
        }

        mappedPassengers
    }

    override suspend fun getPassengersSecurityInfoRefactored(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): Result<List<PassengerSecurityData>> = asResult {
        val passengersInfo = remoteDataSource.getPassengersSecurityInfoRefactored(
            flowId,
            passengersId,
            ocrEnabled
        )

        // The mapped list is returned as is, even when empty.
        SecurityMapper.securityToDomain(passengersInfo)
    }

    override suspend fun getPassengerSecurityInfo(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): Result<PassengerSecurityInfoSpec> = asResult {
        val passengerInfo = remoteDataSource.getPassengerSecurityInfo(
            flowId,
            passengerId,
            ocrEnabled
        )

        // The response may hold several passengers, so the one whose passengerId matches is
        // picked. For a request for B with entries A and B, B's spec is returned. With no match,
        // error() throws IllegalStateException.
        passengerInfo.toDomain().firstOrNull { passengerSecurityInfo ->
            passengerSecurityInfo.passengerId == passengerId
        } ?: error("Passenger security info response does not contain passenger with id: $passengerId")
    }

    override suspend fun getPassengersSecurityInfo(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): Result<List<PassengerSecurityInfoSpec>> = asResult {
        val passengersInfo = remoteDataSource.getPassengersSecurityInfo(
            flowId,
            passengersId,
            ocrEnabled
        )

        passengersInfo.toDomain()
    }

    /**
     * This is the only method here that gives asResult a handler,
     * SecurityRepositoryErrorHandler::handle, for failures.
     */
    override suspend fun sendPassengerSecurityInfo(
        flowId: String,
        passengerSecurityInfo: PassengerSecurityInfo
    ): Result<Unit> = asResult(
        handler = SecurityRepositoryErrorHandler::handle
    ) {
        // The remote call takes a list, so the single passenger is wrapped in a one-element list.
        return@asResult remoteDataSource.sendPassengerSecurityInfo(
            flowId,
            listOf(PassengerSecurityDTO.Request.fromDomain(passengerSecurityInfo))
        )
    }

    override suspend fun getDigitalBoarding(
        flowId: String,
        segments: List<String>?
    ): Result<DigitalBoardingModel> = asResult {
        // Null segments stay null rather than becoming an empty list. For example, ["S1","S2"]
        // becomes two SegmentRequest entries.
        val requestSegments = segments?.map { DigitalBoardingDTO.SegmentRequest(it) }
        val requestBoarding = DigitalBoardingDTO.DigitalBoardingRequest(flowId, requestSegments)
        val digitalBoarding = remoteDataSource.getDigitalBoarding(requestBoarding)
        return@asResult DigitalBoardingMapper.toDomain(digitalBoarding)
    }
}
