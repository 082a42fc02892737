package com.quanorex.android.features.ancillaries.screen.seat.selector

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.common.entities.common.Seat
import java.time.LocalDateTime

// Preview content: one slice with a single segment and two passengers
internal val previewOneSlice: @Composable () -> Unit = {
    val route = "MAD" to "BCN"
    val departure = LocalDateTime.now()
    val arrival = LocalDateTime.now().plusDays(1)
    val passengers = arrayOf(
        PassengersSeatModel(
            "",
            "Darth Vader",
            Seat("13", "C"),
            null,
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
            null,
            0.0,
            "EUR",
            false
        )
    )
    val passengerList = passengers.toList()
    val segmentRoute = "MADRID(MAD)" to "BARCELONA(BCN)"
    val segments = listOf(
        SegmentPassengersSeatModel(
            "",
            route,
            departure,
            arrival,
            true,
            passengerList,
            true,
            segmentRoute
        )
    )
    val slices = listOf(
        SlicePassengersSeatModel(
            "",
            segments
        )
    )
    PassengerSeatAssignmentContent(
        slices = slices,
        viewModelState = PassengerSeatAssignmentViewModel.State(),
        showPriceBreakDown = {},
        addOrChangeSeatClick = { _: SegmentPassengersSeatModel -> },
        onContinueClick = {}
    )
}

// Preview content: an empty slice followed by a slice with two segments
internal val previewTwoSlices: @Composable () -> Unit = {
    val slices = listOf(
        SlicePassengersSeatModel(
            "",
            listOf(
                SegmentPassengersSeatModel(
                    "",
                    "MAD" to "BCN",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    true,
                    emptyList(),
                    false,
                    "MADRID(MAD)" to "BARCELONA(BCN)"
                )
            )
        ),
        SlicePassengersSeatModel(
            "",
            listOf(
                SegmentPassengersSeatModel(
                    "",
                    "MAD" to "BCN",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    true,
                    listOf(
                        PassengersSeatModel(
                            "",
                            "Darth Vader",
                            Seat("13", "C"),
                            null,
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
                            null,
                            0.0,
                            "EUR",
                            false
                        )
                    ),
                    true,
                    "MADRID(MAD)" to "BARCELONA(BCN)"
                ),
                SegmentPassengersSeatModel(
                    "",
                    "BCN" to "MAD",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    true,
                    listOf(
                        PassengersSeatModel(
                            "",
                            "Darth Vader",
                            Seat("13", "C"),
                            null,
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
                            null,
                            0.0,
                            "EUR",
                            false
                        )
                    ),
                    true,
                    "MADRID(MAD)" to "BARCELONA(BCN)"
                )
            )
        )
    )
    PassengerSeatAssignmentContent(
        slices = slices,
        viewModelState = PassengerSeatAssignmentViewModel.State(),
        showPriceBreakDown = {},
        addOrChangeSeatClick = { _: SegmentPassengersSeatModel -> },
        onContinueClick = {}
    )
}

// Preview content: two slices, each with two segments
internal val previewTwoSlicesOfSegments: @Composable () -> Unit = {
    val slices = listOf(
        SlicePassengersSeatModel(
            "",
            listOf(
                SegmentPassengersSeatModel(
                    "",
                    "MAD" to "BCN",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    true,
                    listOf(
                        PassengersSeatModel(
                            "",
                            "Darth Vader",
                            Seat("13", "C"),
                            null,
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
                            null,
                            0.0,
                            "EUR",
                            false
                        )
                    ),
                    true,
                    "MADRID(MAD)" to "BARCELONA(BCN)"
                ),
                SegmentPassengersSeatModel(
                    "",
                    "BCN" to "MAD",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    true,
                    listOf(
                        PassengersSeatModel(
                            "",
                            "Darth Vader",
                            Seat("13", "C"),
                            null,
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
                            null,
                            0.0,
                            "EUR",
                            false
                        )
                    ),
                    true,
                    "MADRID(MAD)" to "BARCELONA(BCN)"
                )
            )
        ),
        SlicePassengersSeatModel(
            "",
            listOf(
                SegmentPassengersSeatModel(
                    "",
                    "MAD" to "BCN",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    true,
                    listOf(
                        PassengersSeatModel(
                            "",
                            "Darth Vader",
                            Seat("13", "C"),
                            null,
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
                            null,
                            0.0,
                            "EUR",
                            false
                        )
                    ),
                    true,
                    "MADRID(MAD)" to "BARCELONA(BCN)"
                ),
                SegmentPassengersSeatModel(
                    "",
                    "BCN" to "MAD",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    true,
                    listOf(
                        PassengersSeatModel(
                            "",
                            "Darth Vader",
                            Seat("13", "C"),
                            null,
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
                            null,
                            0.0,
                            "EUR",
                            false
                        )
                    ),
                    true,
                    "MADRID(MAD)" to "BARCELONA(BCN)"
                )
            )
        )
    )
    PassengerSeatAssignmentContent(
        slices = slices,
        viewModelState = PassengerSeatAssignmentViewModel.State(),
        showPriceBreakDown = {},
        addOrChangeSeatClick = { _: SegmentPassengersSeatModel -> },
        onContinueClick = {}
    )
}
