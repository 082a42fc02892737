package com.quanorex.android.features.booking.features.booking.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightItemInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightSliceInfoUiModel
import com.quanorex.android.common.core_ui.components.card.flight.FlightSummaryCardModel
import com.quanorex.android.common.core_ui.components.card.flight.model.DiscountImageType
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceSummaryInfo
import com.quanorex.android.common.core_ui.components.card.upgrade.SelectableUpgradeModel
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asUiText

import java.time.LocalDate

/**
 * Holds a fixed composable lambda as one shared instance, so every reference to it reuses the same
 * object.
 */
object `ComposableSingletons$SummaryItineraryContentKt` {

    // Renders the itinerary summary with a fixed sample state in a full-size column
    internal val `lambda$830078171`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize()) {
            // Times, airport codes, price and cabin are passed as ready-made strings and shown as
            // given. Duration, stops and passengers are plain numbers with no unit conversion
            // here.
            val sliceInfo = UiSliceSummaryInfo(
                departureTime = "07:20",
                departureAirport = "MAD",
                arrivalTime = "10:30",
                arrivalAirport = "LCA",
                duration = 109,
                stopsNumber = 0,
                passengers = 1,
                airlineOperators = listOf("aa" to "American airlines", "ib" to "Iberia"),
                sliceTotalPrice = "41€",
                cabinType = "Turista",
                discountImageType = DiscountImageType.CORPORATE
            )
            val data = FlightSummaryCardModel(
                availableDateText = "Dom, 31 Mar",
                airportDepartureCode = 2,
                sliceInfo = sliceInfo
            )
            // The departure text comes from LocalDate.now(), so it changes with the day this runs.
            // totalStops is 1 while flightDetails holds four items, flagged in order as layover,
            // departure, none and last arrival. The bare null after cabinColorCode is positional,
            // so it fills whichever parameter is declared next in FlightItemInfoUiModel;
            // reordering those parameters changes what gets null. The last item omits terminal,
            // flight code, airline and cabinColorCode and relies on their defaults.
            val sliceInfo1 = FlightSliceInfoUiModel(
                departure = LocalDate.now()
                    .toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                    .asUiText(),
                departureTime = "08:30".asUiText(),
                departureAirportCode = "SCQ".asUiText(),
                arrivalTime = "10:45".asUiText(),
                arrivalAirportCode = "PMI".asUiText(),
                totalStops = 1,
                sobCount = 0,
                flightDetails = listOf(
                    FlightItemInfoUiModel(
                        showDepartureBlock = false,
                        showLayoverBlock = true,
                        showLastArrivalBlock = false,
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightCode = "IB1234".asUiText(),
                        durationText = "...".asUiText(),
                        airlineIataCode = "5U".asUiText(),
                        airlineName = "Transportes Aereos Guatemaltecos".asUiText(),
                        cabinColorCode = 400,
                        null,
                        layoverLocation = "asas".asUiText()
                    ),
                    FlightItemInfoUiModel(
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightCode = "IB1234".asUiText(),
                        durationText = "...".asUiText(),
                        airlineIataCode = "5U".asUiText(),
                        airlineName = "Transportes Aereos Guatemaltecos".asUiText(),
                        showLayoverBlock = false,
                        showDepartureBlock = true,
                        showLastArrivalBlock = false,
                        layoverLocation = "asas".asUiText(),
                        cabinColorCode = 400
                    ),
                    FlightItemInfoUiModel(
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightCode = "IB1234".asUiText(),
                        durationText = "...".asUiText(),
                        airlineIataCode = "5U".asUiText(),
                        airlineName = "Transportes Aereos Guatemaltecos".asUiText(),
                        showLayoverBlock = false,
                        showDepartureBlock = false,
                        showLastArrivalBlock = false,
                        layoverLocation = "asas".asUiText(),
                        cabinColorCode = 400
                    ),
                    FlightItemInfoUiModel(
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        showLayoverBlock = false,
                        showDepartureBlock = false,
                        showLastArrivalBlock = true,
                        layoverLocation = "asas".asUiText()
                    )
                )
            )
            // Same content as sliceInfo1, but every argument is named, so this slice does not
            // depend on FlightItemInfoUiModel's parameter order.
            val sliceInfo2 = FlightSliceInfoUiModel(
                departure = LocalDate.now()
                    .toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                    .asUiText(),
                departureTime = "08:30".asUiText(),
                departureAirportCode = "SCQ".asUiText(),
                arrivalTime = "10:45".asUiText(),
                arrivalAirportCode = "PMI".asUiText(),
                totalStops = 1,
                sobCount = 0,
                flightDetails = listOf(
                    FlightItemInfoUiModel(
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightCode = "IB1234".asUiText(),
                        durationText = "...".asUiText(),
                        airlineIataCode = "5U".asUiText(),
                        airlineName = "Transportes Aereos Guatemaltecos".asUiText(),
                        showLayoverBlock = true,
                        showDepartureBlock = false,
                        showLastArrivalBlock = false,
                        layoverLocation = "asas".asUiText(),
                        cabinColorCode = 400
                    ),
                    FlightItemInfoUiModel(
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightCode = "IB1234".asUiText(),
                        durationText = "...".asUiText(),
                        airlineIataCode = "5U".asUiText(),
                        airlineName = "Transportes Aereos Guatemaltecos".asUiText(),
                        showLayoverBlock = false,
                        showDepartureBlock = true,
                        showLastArrivalBlock = false,
                        layoverLocation = "asas".asUiText(),
                        cabinColorCode = 400
                    ),
                    FlightItemInfoUiModel(
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightCode = "IB1234".asUiText(),
                        durationText = "...".asUiText(),
                        airlineIataCode = "5U".asUiText(),
                        airlineName = "Transportes Aereos Guatemaltecos".asUiText(),
                        showLayoverBlock = false,
                        showDepartureBlock = false,
                        showLastArrivalBlock = false,
                        layoverLocation = "asas".asUiText(),
                        cabinColorCode = 400
                    ),
                    FlightItemInfoUiModel(
                        departureTime = "11:40".asUiText(),
                        departureCity = "Madrid".asUiText(),
                        departureAirportCode = "MAD".asUiText(),
                        departureAirportName = "Barajas Airport".asUiText(),
                        showLayoverBlock = false,
                        showDepartureBlock = false,
                        showLastArrivalBlock = true,
                        layoverLocation = "asas".asUiText()
                    )
                )
            )
            // Slice order in this list is the order the flight info presents them: sliceInfo1
            // first, then sliceInfo2.
            val flightInfoUiModel = FlightInfoUiModel(listOf(sliceInfo1, sliceInfo2))
            // The card data describes a single slice, while flightInfo carries two. The two are
            // not checked against each other, so they can disagree.
            val cabinSliceInfo = FlightSummarySliceModel(
                sliceInfo = data,
                flightInfo = flightInfoUiModel
            )
            // A single entry, so exactly one itinerary slice is rendered.
            val itineraryList = listOf(cabinSliceInfo)
            // isSelected is true, so the state starts with this upgrade already chosen.
            val upgrade = SelectableUpgradeModel(
                cabinId = "",
                cabinColor = CabinColor.TOURIST,
                name = "Turista".asUiText(),
                price = UiPrice.SimplePrice(
                    value = 35.6
                ),
                isSelected = true
            )
            // Only currentUpgrade and itineraryList are set; any other State fields keep their
            // defaults.
            val state = SummaryItineraryViewModel.State(
                currentUpgrade = upgrade,
                itineraryList = itineraryList
            )
            // remember keeps the same no-op handler across recompositions, so the content never
            // receives a new callback instance. Every action it emits is ignored.
            SummaryItineraryContent(
                state = state,
                executeAction = remember { { _: SummaryItineraryAction -> } }
            )
        }
    }
}
