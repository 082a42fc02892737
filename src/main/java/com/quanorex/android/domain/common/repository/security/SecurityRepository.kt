/*
 * Declares suspend calls that read and send passenger security data within a flow and that fetch
 * digital boarding details. Reads come in single-passenger and list forms, and in two result
 * types, PassengerSecurityInfoSpec and PassengerSecurityData, each taking an ocrEnabled flag.
 * Every call returns a Result, so failures reach callers as values rather than as thrown
 * exceptions.
 */
package com.quanorex.android.domain.common.repository.security

import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData

interface SecurityRepository {
    suspend fun getPassengerSecurityInfo(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): Result<PassengerSecurityInfoSpec>

    suspend fun getPassengersSecurityInfo(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): Result<List<PassengerSecurityInfoSpec>>

    suspend fun getPassengersSecurityInfoRefactored(
        flowId: String,
        passengersId: List<String>,
        ocrEnabled: Boolean
    ): Result<List<PassengerSecurityData>>

    /**
     * Takes one passenger id yet returns a list of PassengerSecurityData.
     */
    suspend fun getPassengerSecurityInfoRefactored(
        flowId: String,
        passengerId: String,
        ocrEnabled: Boolean
    ): Result<List<PassengerSecurityData>>

    suspend fun sendPassengerSecurityInfo(
        flowId: String,
        passengerSecurityInfo: PassengerSecurityInfo
    ): Result<Unit>

    /**
     * segments may be null, so implementations must accept a call with no segment list.
     */
    suspend fun getDigitalBoarding(
        flowId: String,
        segments: List<String>?
    ): Result<DigitalBoardingModel>
}
