/*
 * Holds a composable lambda that renders two passenger seat cards, stacked in a full-size,
 * start-aligned column with regular spacing, so the no-seat and assigned-seat inputs can be
 * compared side by side.
 */
package com.quanorex.android.presentation.components.seat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.presentation.theme.spacingRegular

internal object ComposableSingletonsPassengerSeatCard {
    @Suppress("unused")
    val lambda1: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.Start
        ) {
            // Seat and cabin are both null here, which covers a passenger with no seat assigned.
            PassengerSeatCard(
                passengerCompleteName = "Darth Vader",
                passengerSeat = null,
                seatCabin = null
            )
            // Same passenger with row 12, column C and a cabin label, for contrast with the card
            // above.
            PassengerSeatCard(
                passengerCompleteName = "Darth Vader",
                passengerSeat = Seat(row = "12", column = "C"),
                seatCabin = "Turista"
            )
        }
    }
}
