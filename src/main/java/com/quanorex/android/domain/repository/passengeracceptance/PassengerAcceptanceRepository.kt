package com.quanorex.android.domain.repository.passengeracceptance

import com.quanorex.android.domain.entities.passengerAcceptance.AcceptedSegment
import com.quanorex.android.domain.entities.passengerAcceptance.PassengerAcceptanceModel

interface PassengerAcceptanceRepository {
    /**
     * dangerousAccepted is sent together with the segments, so both are accepted in one call.
     */
    suspend fun postPassengerAcceptance(
        checkinId: String,
        segments: List<AcceptedSegment>,
        dangerousAccepted: Boolean
    ): Result<PassengerAcceptanceModel>
}
