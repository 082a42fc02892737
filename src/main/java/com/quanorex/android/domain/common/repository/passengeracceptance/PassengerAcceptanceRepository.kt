/*
 * Declares suspending check-in calls: accepting the chosen segments for a check-in id with an
 * explicit dangerousAccepted flag, fetching additional information for a list of passenger ids,
 * and requesting an upgrade. Each call wraps its outcome in a Result, so a rejected acceptance or
 * upgrade comes back as a failure value, not as an exception.
 */
package com.quanorex.android.domain.common.repository.passengeracceptance

import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.AdditionalInformationModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingRequestModel
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingResponseModel

interface PassengerAcceptanceRepository {

    suspend fun postPassengerAcceptance(
        checkinId: String,
        segments: List<AcceptedSegment>,
        dangerousAccepted: Boolean,
    ): Result<PassengerAcceptanceModel>

    suspend fun getAdditionalInformationForPassenger(
        checkinId: String,
        passengerIds: List<String>,
    ): Result<List<AdditionalInformationModel>>

    suspend fun putUpgrading(upgrading: UpgradingRequestModel): Result<UpgradingResponseModel>
}
