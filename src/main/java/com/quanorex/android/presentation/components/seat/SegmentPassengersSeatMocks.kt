/*
 * Holds fixed sample segments for the seat previews: a direct, available base segment with no
 * passengers, and a copy that differs only in its passenger list, which has one passenger in seat
 * 10A.
 */
package com.quanorex.android.presentation.components.seat

import com.quanorex.android.domain.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.entities.common.Seat
import java.time.LocalDateTime

/**
 * Sample segments for the SegmentPassengersSeat previews: one without passengers, one whose
 * passengers already have seats.
 */
object SegmentPassengersSeatMocks {
    /**
     * The chosen-seat mock copies this one, so edits to any field here carry over to it.
     */
    val emptyPassengersSegmentMock = SegmentPassengersSeatModel(
        id = "1",
        flight = Pair("MAD", "BCN"),
        date = LocalDateTime.of(2024, 1, 1, 10, 0),
        isDirect = true,
        passengers = emptyList(),
        isAvailable = true
    )

    /**
     * copy keeps id, flight, date, isDirect and isAvailable and replaces only passengers; the one
     * passenger has amount 0.0 and is not pending payment.
     */
    val chosenPassengersSegmentMock = emptyPassengersSegmentMock.copy(
        passengers = listOf(
            PassengersSeatModel(
                id = "1",
                completeName = "Sample Passenger",
                seat = Seat(row = "10", column = "A"),
                cabin = "Economy",
                amount = 0.0,
                currencyCode = "EUR",
                isPendingPayment = false
            )
        )
    )
}
