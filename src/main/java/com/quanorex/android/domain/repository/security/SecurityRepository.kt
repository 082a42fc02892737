/*
 * Declares suspending calls, all keyed by flowId and returning Result. They read passenger
 * security info for one or several passengers, send one passenger's info, and fetch digital
 * boarding for given segments.
 */
package com.quanorex.android.domain.repository.security

import com.quanorex.android.domain.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

interface SecurityRepository {
    suspend fun getPassengerSecurityInfo(flowId: String, passengerId: String): Result<PassengerSecurityInfoSpec>
    /**
     * Entries are nullable, so one passenger's info can be null while the call as a whole still
     * succeeds.
     */
    suspend fun getPassengersSecurityInfo(flowId: String, passengersId: List<String>): Result<List<PassengerSecurityInfoSpec?>>
    suspend fun sendPassengerSecurityInfo(flowId: String, passengerSecurityInfo: PassengerSecurityInfo): Result<Unit>
    suspend fun getDigitalBoarding(
        flowId: String,
        segments: List<String>
    ): Result<DigitalBoardingModel>
}
