/*
 * Declares the remote operations for passenger security data scoped to a flow id: reading it for
 * one passenger or a list, in two response shapes, writing it back, and requesting digital
 * boarding.
 */
package com.quanorex.android.data.datasource.security

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.dto.checkin.DigitalBoardingDTO
import com.quanorex.android.data.dto.security.PassengerSecurityDTO
import com.quanorex.android.data.dto.security.PassengerSecurityResponseDTO

interface SecurityRemoteDataSource : RemoteDataSource {

    /**
     * The single-passenger and list variants return the same response type, so callers can switch
     * between them without changing how results are read.
     */
    suspend fun getPassengerSecurityInfoRefactored(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): PassengerSecurityResponseDTO

    suspend fun getPassengersSecurityInfoRefactored(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): PassengerSecurityResponseDTO

    suspend fun getPassengerSecurityInfo(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): PassengerSecurityDTO.Response

    suspend fun getPassengersSecurityInfo(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): PassengerSecurityDTO.Response

    suspend fun sendPassengerSecurityInfo(flowId: String, dto: List<PassengerSecurityDTO.Request>)

    suspend fun getDigitalBoarding(digitalBoardingRequest: DigitalBoardingDTO.DigitalBoardingRequest): DigitalBoardingDTO
}
