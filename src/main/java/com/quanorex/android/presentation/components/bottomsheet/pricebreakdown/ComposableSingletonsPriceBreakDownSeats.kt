/*
 * Renders PriceBreakDownSeats with a seat-selection model made of one slice. That slice holds an
 * outbound segment from MAD to BCN and a return segment from BCN to MAD, and each segment lists
 * passengers with or without a chosen seat. lambda_1 keeps a composable lambda created by
 * composableLambdaInstance. Each run builds the whole nested model again, reads the clock
 * separately for each segment date, and passes the model as the only argument. The model nests
 * slice, then segments, then passengers, so a change to any of those model types has to be
 * followed through each level here.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.entities.availability.PriceBreakDownAncillarySeatSelectionModel
import com.quanorex.android.domain.entities.common.Seat
import java.time.LocalDateTime

/**
 * The suppressions cover the dollar-sign object name, the underscore property name and the
 * unchecked cast at the end of the initializer.
 */
@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownSeatsKt` {
    /**
     * The lambda object is built when this singleton is first used and is shared after that. The
     * first argument is its key and false is its tracking flag. The cast narrows the
     * ComposableLambda result to Function2.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            10754410,
            false,
            @Composable {
        // currencies is empty, while every passenger carries currencyCode EUR. All ids hold the
        // same value. The first segment has two entries with identical name, seat 13C, cabin and
        // 10.0 amount, so the sample contains exact duplicates. Passengers without a seat have
        // null seat and cabin and an amount of 0.0. Seat amounts add up to 20.0 EUR on MAD to BCN
        // (10.0 + 10.0 + 0.0) and to 0.0 on BCN to MAD, where even the seated passenger's amount
        // is 0.0. Both segments are direct and available, and no entry is pending payment.
        PriceBreakDownSeats(
            priceBreakDownModel = PriceBreakDownAncillarySeatSelectionModel(
                currencies = emptyList(),
                sliceModel = listOf(
                        SlicePassengersSeatModel(
                            id = "",
                            segments = listOf(
                                    SegmentPassengersSeatModel(
                                        id = "",
                                        flight = Pair(
                                            first = "MAD",
                                            second = "BCN"
                                        ),
                                        date = LocalDateTime.now(),
                                        isDirect = true,
                                        passengers = listOf(
                                                PassengersSeatModel(
                                                    id = "",
                                                    completeName = "Darth Vader",
                                                    seat = Seat(
                                                        row = "13",
                                                        column = "C"
                                                    ),
                                                    cabin = "Turista",
                                                    amount = 10.0,
                                                    currencyCode = "EUR",
                                                    isPendingPayment = false
                                                ),
                                                PassengersSeatModel(
                                                    id = "",
                                                    completeName = "Darth Vader",
                                                    seat = Seat(
                                                        row = "13",
                                                        column = "C"
                                                    ),
                                                    cabin = "Turista",
                                                    amount = 10.0,
                                                    currencyCode = "EUR",
                                                    isPendingPayment = false
                                                ),
                                                PassengersSeatModel(
                                                    id = "",
                                                    completeName = "Luke Skywalker",
                                                    seat = null,
                                                    cabin = null,
                                                    amount = 0.0,
                                                    currencyCode = "EUR",
                                                    isPendingPayment = false
                                                )
                                            ),
                                        isAvailable = true
                                    ),
                                    SegmentPassengersSeatModel(
                                        id = "",
                                        flight = Pair(
                                            first = "BCN",
                                            second = "MAD"
                                        ),
                                        date = LocalDateTime.now(),
                                        isDirect = true,
                                        passengers = listOf(
                                                PassengersSeatModel(
                                                    id = "",
                                                    completeName = "Darth Vader",
                                                    seat = Seat(
                                                        row = "13",
                                                        column = "C"
                                                    ),
                                                    cabin = "Turista",
                                                    amount = 0.0,
                                                    currencyCode = "EUR",
                                                    isPendingPayment = false
                                                ),
                                                PassengersSeatModel(
                                                    id = "",
                                                    completeName = "Luke Skywalker",
                                                    seat = null,
                                                    cabin = null,
                                                    amount = 0.0,
                                                    currencyCode = "EUR",
                                                    isPendingPayment = false
                                                )
                                            ),
                                        isAvailable = true
                                    )
                                )
                        )
                    )
            )
        )
    }
    ) as Function2<Composer, Int, Unit>
}
