/*
 * Holds two composable lambdas that each build a SegmentPassengersSeatModel for a MAD to BCN
 * segment and pass it to SegmentPassengersSeat with a click handler that does nothing. The two
 * lambdas differ only in the passenger list and in the last boolean argument.
 */
package com.quanorex.android.presentation.components.seat

import androidx.compose.runtime.Composable

import com.quanorex.android.domain.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.entities.common.Seat

import java.time.LocalDateTime

internal object ComposableSingletonsSegmentPassengersSeat {
    /**
     * Uses two passengers: one with seat 13C and cabin text, one with a null seat and cabin. The
     * time comes from LocalDateTime.now(), so it changes each time this lambda runs.
     */
    @Suppress("unused")
    val lambda1: @Composable () -> Unit = {
        val dummyList = listOf(
            PassengersSeatModel(
                "",
                "Darth Vader",
                Seat(row = "13", column = "C"),
                "Turista",
                0.0,
                "EUR",
                false
            ),
            PassengersSeatModel(
                "",
                "Luke Skywalker",
                null,
                null,
                0.0,
                "EUR",
                false
            )
        )
        SegmentPassengersSeat(
            segmentModel = SegmentPassengersSeatModel(
                "",
                "MAD" to "BCN",
                LocalDateTime.now(),
                true,
                dummyList,
                true
            ),
            onClick = {}
        )
    }

    /**
     * Passes an empty passenger list and sets the final flag to false, showing a segment with no
     * passengers.
     */
    @Suppress("unused")
    val lambda2: @Composable () -> Unit = {
        val emptyList = emptyList<PassengersSeatModel>()
        SegmentPassengersSeat(
            segmentModel = SegmentPassengersSeatModel(
                "",
                "MAD" to "BCN",
                LocalDateTime.now(),
                true,
                emptyList,
                false
            ),
            onClick = {}
        )
    }
}
