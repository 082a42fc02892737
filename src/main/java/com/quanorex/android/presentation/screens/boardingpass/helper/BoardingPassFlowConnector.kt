/*
 * Declares how the boarding pass flow receives its data. saveData takes a surname together with
 * the check-in and passenger-acceptance models. updateAssignedSeats takes the seat selections of
 * the accepted segments.
 */
package com.quanorex.android.presentation.screens.boardingpass.helper

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

interface BoardingPassFlowConnector {
    fun saveData(
        surname: String,
        checkinInfoModel: CheckInInfoModel,
        passengerAcceptanceModel: PassengerAcceptanceModel
    )

    fun updateAssignedSeats(
        acceptedSegments: List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel>
    )
}
