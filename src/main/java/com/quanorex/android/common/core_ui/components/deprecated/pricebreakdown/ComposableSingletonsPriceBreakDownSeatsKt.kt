/*
 * Builds a sample seat-selection price model and renders it through PriceBreakDownSeats. The model
 * has one slice that holds three segments, plus a currency list with a single default Currency.
 * The passenger entries differ in whether a seat is set, in cabin, in amount and in the
 * pending-payment flag, so the component receives a mix of seated, unseated, priced and free
 * entries. Departure and arrival times come from LocalDateTime.now(), so the dates shift every
 * time the lambda runs. In each segment, arrival is one day after departure.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownAncillarySeatSelectionModel
import java.time.LocalDateTime

/**
 * A singleton holder, so its lambda is created once with the object and then reused on every
 * access.
 */
object `ComposableSingletons$PriceBreakDownSeatsKt` {
    /**
     * Only the first segment reuses the local pair, departure, tomorrow and airportNames values;
     * the other two call now() and build their own pairs. Segment one has two entries seated at
     * 13C at 10.0 EUR and one unseated entry at 0.0, all pending payment. Segment two repeats
     * 10.0, 10.0 and 0.0 with no seats, none pending. Segment three reverses flight to BCN then
     * MAD and has one seated and one unseated entry, both 0.0 and pending. Across all entries the
     * amounts total 40.0 EUR.
     */
    internal val `lambda$_2117953558`: @Composable () -> Unit = {
        val globalCurrencies: List<Currency> = listOf<Currency>(Currency())
        val pair: Pair<String, String> = Pair<String, String>("MAD", "BCN")
        val departure: LocalDateTime = LocalDateTime.now()
        val tomorrow: LocalDateTime = LocalDateTime.now().plusDays(1L)
        val firstSegmentSeats: List<PassengersSeatModel> = listOf<PassengersSeatModel>(
            PassengersSeatModel(
                id = "",
                completeName = "Darth Vader",
                preSelectedSeat = Seat(row = "13", column = "C"),
                selectedSeat = Seat(row = "13", column = "C"),
                cabin = "Turista",
                amount = 10.0,
                currencyCode = "EUR",
                isPendingPayment = true
            ),
            PassengersSeatModel(
                id = "",
                completeName = "Darth Vader",
                preSelectedSeat = Seat(row = "13", column = "C"),
                selectedSeat = Seat(row = "13", column = "C"),
                cabin = "Turista",
                amount = 10.0,
                currencyCode = "EUR",
                isPendingPayment = true
            ),
            PassengersSeatModel(
                id = "",
                completeName = "Luke Skywalker",
                preSelectedSeat = null,
                selectedSeat = null,
                cabin = null,
                amount = 0.0,
                currencyCode = "EUR",
                isPendingPayment = true
            )
        )
        val airportNames: Pair<String, String> =
            Pair<String, String>(first = "MADRID(MAD)", second = "BARCELONA(BCN)")
        val segmentInitList: List<SegmentPassengersSeatModel> = listOf<SegmentPassengersSeatModel>(
            SegmentPassengersSeatModel(
                id = "",
                flight = pair,
                departureDate = departure,
                arrivalDate = tomorrow,
                isAvailable = true,
                passengers = firstSegmentSeats,
                isDirect = true,
                flightFull = airportNames
            ),
            SegmentPassengersSeatModel(
                id = "",
                flight = Pair<String, String>(first = "MAD", second = "BCN"),
                departureDate = LocalDateTime.now(),
                arrivalDate = LocalDateTime.now().plusDays(1L),
                isAvailable = true,
                passengers = listOf<PassengersSeatModel>(
                    PassengersSeatModel(
                        id = "",
                        completeName = "Darth Vader",
                        preSelectedSeat = null,
                        selectedSeat = null,
                        cabin = "Turista",
                        amount = 10.0,
                        currencyCode = "EUR",
                        isPendingPayment = false
                    ),
                    PassengersSeatModel(
                        id = "",
                        completeName = "Darth Vader",
                        preSelectedSeat = null,
                        selectedSeat = null,
                        cabin = "Turista",
                        amount = 10.0,
                        currencyCode = "EUR",
                        isPendingPayment = false
                    ),
                    PassengersSeatModel(
                        id = "",
                        completeName = "Luke Skywalker",
                        preSelectedSeat = null,
                        selectedSeat = null,
                        cabin = null,
                        amount = 0.0,
                        currencyCode = "EUR",
                        isPendingPayment = false
                    )
                ),
                isDirect = true,
                flightFull = Pair<String, String>(first = "MADRID(MAD)", second = "BARCELONA(BCN)")
            ),
            SegmentPassengersSeatModel(
                id = "",
                flight = Pair<String, String>(first = "BCN", second = "MAD"),
                departureDate = LocalDateTime.now(),
                arrivalDate = LocalDateTime.now().plusDays(1L),
                isAvailable = true,
                passengers = listOf<PassengersSeatModel>(
                    PassengersSeatModel(
                        id = "",
                        completeName = "Darth Vader",
                        preSelectedSeat = Seat(row = "13", column = "C"),
                        selectedSeat = Seat(row = "13", column = "C"),
                        cabin = "Turista",
                        amount = 0.0,
                        currencyCode = "EUR",
                        isPendingPayment = true
                    ),
                    PassengersSeatModel(
                        id = "",
                        completeName = "Luke Skywalker",
                        preSelectedSeat = null,
                        selectedSeat = null,
                        cabin = null,
                        amount = 0.0,
                        currencyCode = "EUR",
                        isPendingPayment = true
                    )
                ),
                isDirect = true,
                flightFull = Pair<String, String>(first = "MADRID(MAD)", second = "BARCELONA(BCN)")
            )
        )
        val slices = listOf(SlicePassengersSeatModel("", segmentInitList))
        PriceBreakDownSeats(
            priceBreakDownModel = PriceBreakDownAncillarySeatSelectionModel(globalCurrencies, slices)
        )
    }
}
