/*
 * Holds three fixed composable lambdas, each of which calls PassengerSeatAssignmentContent with
 * hand-built sample slices, a default PassengerSeatAssignmentViewModel.State() and empty
 * callbacks, so nothing outside this object is read or changed. The samples differ only in how
 * many slices and segments they hold and whether a segment is available. Data flows one way: slice
 * list, then segments, then passengers, into the content composable. No state is shared between
 * the lambdas, and none depends on another being run first.
 */
package com.quanorex.android.presentation.screens.ancillary.seat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quanorex.android.domain.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.entities.common.Seat
import java.time.LocalDateTime

/**
 * Each lambda below is cast from the value returned by composableLambdaInstance to the generic
 * function type Function2<Composer, Int, Unit>, which Kotlin cannot check at runtime, so the
 * warning is silenced for the whole object.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPassengerSeatAssignmentContentKt {
    /**
     * The simplest sample is one slice with one direct, available MAD to BCN segment and two
     * passengers. The first has seat row 13, column C and cabin "Turista". The second has both
     * seat and cabin null, so both the seated and the unseated case reach the content composable.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-192276779, false, @Composable {

        // LocalDateTime.now() is evaluated every time the lambda body runs, so the segment date is
        // the current clock time rather than a fixed value, and any rendered date text changes
        // between runs.
        val slicesList = listOf(
            SlicePassengersSeatModel(
            id = "",
            segments = listOf(
            SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "MAD",
            second = "BCN",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = listOf(
            PassengersSeatModel(
            id = "",
            completeName = "Darth Vader",
            seat = Seat(
            row = "13",
            column = "C",
            ),
            cabin = "Turista",
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            PassengersSeatModel(
            id = "",
            completeName = "Luke Skywalker",
            seat = null,
            cabin = null,
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            ),
            isAvailable = true,
            ),
            ),
            )
        )
        // The no-op callbacks mean that taps on add or change seat, the price breakdown or
        // continue do nothing here. State() relies on every constructor parameter of State having
        // a default value, so adding one without a default breaks all three lambdas.
        PassengerSeatAssignmentContent(slices = slicesList,
        viewModelState = PassengerSeatAssignmentViewModel.State(),
        addOrChangeSeatClick = {  },
        showPriceBreakDown = {  },
        onContinueClick = {  })

    }) as Function2<Composer, Int, Unit>
    /**
     * This sample has two slices. The first holds a single segment with isAvailable false and no
     * passengers. The second holds an outbound MAD to BCN segment and a return BCN to MAD segment,
     * both available and each carrying the same two passengers as lambda_1. This puts an
     * unavailable segment beside available ones in one list.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(500214601, false, @Composable {

        // The slice list is built inline rather than in a local variable. Its first segment passes
        // emptyList() for passengers, so the content composable must cope with a segment that has
        // zero passenger rows.
        PassengerSeatAssignmentContent(slices = listOf(
            SlicePassengersSeatModel(
                id = "",
                segments = listOf(
                    SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "MAD",
            second = "BCN",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = emptyList(),
            isAvailable = false,
            ),
                ),
            ),
            SlicePassengersSeatModel(
                id = "",
                segments = listOf(
                    SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "MAD",
            second = "BCN",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = listOf(
            PassengersSeatModel(
            id = "",
            completeName = "Darth Vader",
            seat = Seat(
            row = "13",
            column = "C",
            ),
            cabin = "Turista",
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            PassengersSeatModel(
            id = "",
            completeName = "Luke Skywalker",
            seat = null,
            cabin = null,
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            ),
            isAvailable = true,
            ),
                    SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "BCN",
            second = "MAD",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = listOf(
            PassengersSeatModel(
            id = "",
            completeName = "Darth Vader",
            seat = Seat(
            row = "13",
            column = "C",
            ),
            cabin = "Turista",
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            PassengersSeatModel(
            id = "",
            completeName = "Luke Skywalker",
            seat = null,
            cabin = null,
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            ),
            isAvailable = true,
            ),
                ),
            ),
        ),
        viewModelState = PassengerSeatAssignmentViewModel.State(),
        addOrChangeSeatClick = {  },
        showPriceBreakDown = {  },
        onContinueClick = {  })

    }) as Function2<Composer, Int, Unit>
    /**
     * This sample has two slices with identical contents, each made of the same available outbound
     * and return segment pair. That gives 2 slices × 2 segments × 2 passengers = 8 passenger
     * entries, of which 4 have seat 13C and 4 have no seat, which shows how the content lays out
     * several repeated slices.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(559435338, false, @Composable {

        // Every model here is written out in full rather than shared with the other lambdas. A
        // change to the constructor of SlicePassengersSeatModel, SegmentPassengersSeatModel,
        // PassengersSeatModel or Seat therefore has to be made in every copy across all three
        // samples.
        PassengerSeatAssignmentContent(slices = listOf(
            SlicePassengersSeatModel(
                id = "",
                segments = listOf(
                    SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "MAD",
            second = "BCN",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = listOf(
            PassengersSeatModel(
            id = "",
            completeName = "Darth Vader",
            seat = Seat(
            row = "13",
            column = "C",
            ),
            cabin = "Turista",
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            PassengersSeatModel(
            id = "",
            completeName = "Luke Skywalker",
            seat = null,
            cabin = null,
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            ),
            isAvailable = true,
            ),
                    SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "BCN",
            second = "MAD",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = listOf(
            PassengersSeatModel(
            id = "",
            completeName = "Darth Vader",
            seat = Seat(
            row = "13",
            column = "C",
            ),
            cabin = "Turista",
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            PassengersSeatModel(
            id = "",
            completeName = "Luke Skywalker",
            seat = null,
            cabin = null,
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            ),
            isAvailable = true,
            ),
                ),
            ),
            SlicePassengersSeatModel(
                id = "",
                segments = listOf(
                    SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "MAD",
            second = "BCN",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = listOf(
            PassengersSeatModel(
            id = "",
            completeName = "Darth Vader",
            seat = Seat(
            row = "13",
            column = "C",
            ),
            cabin = "Turista",
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            PassengersSeatModel(
            id = "",
            completeName = "Luke Skywalker",
            seat = null,
            cabin = null,
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            ),
            isAvailable = true,
            ),
                    SegmentPassengersSeatModel(
            id = "",
            flight = Pair(
            first = "BCN",
            second = "MAD",
            ),
            date = LocalDateTime.now(),
            isDirect = true,
            passengers = listOf(
            PassengersSeatModel(
            id = "",
            completeName = "Darth Vader",
            seat = Seat(
            row = "13",
            column = "C",
            ),
            cabin = "Turista",
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            PassengersSeatModel(
            id = "",
            completeName = "Luke Skywalker",
            seat = null,
            cabin = null,
            amount = 0.0,
            currencyCode = "EUR",
            isPendingPayment = false,
            ),
            ),
            isAvailable = true,
            ),
                ),
            ),
        ),
        viewModelState = PassengerSeatAssignmentViewModel.State(),
        addOrChangeSeatClick = {  },
        showPriceBreakDown = {  },
        onContinueClick = {  })

    }) as Function2<Composer, Int, Unit>
}
