/*
 * Declares one suspending call that submits accepted segments for a check-in id, together with the
 * dangerousAccepted flag, and returns the acceptance model in a Result.
 */
package com.quanorex.android.domain.repository.passengeracceptance

import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

interface PassengerAcceptanceRepository {
    suspend fun postPassengerAcceptance(
        checkinId: String,
        segments: List<AcceptedSegment>,
        dangerousAccepted: Boolean
    ): Result<PassengerAcceptanceModel>
}
