/*
 * Builds a fixed sample itinerary summary and renders it through SummaryItineraryContent inside a
 * full-size column. A compact card summary and a detailed two-slice flight info model are combined
 * into one FlightSummarySliceModel. That model is wrapped in a one-entry list and paired with a
 * preselected upgrade offer in SummaryItineraryViewModel.State. The composable lambda is held in
 * an object property, so every caller shares the same lambda instance. All values are literals
 * except the departure dates, which read the current device date, and every action the content
 * emits is discarded.
 */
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
 * Holds the sample content as a single internal property; the object keeps no other state.
 */
object `ComposableSingletons$SummaryItineraryContentKt` {

    // Renders the itinerary summary with a fixed sample state in a full-size column
    internal val `lambda$830078171`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize()) {
            // Compact slice figures for the summary card: a direct flight between MAD and LCA
            // (stopovers 0, plusDays 0) with two carrier code/name pairs, a preformatted amount
            // string and a corporate discount badge. These are plain strings, unlike the UiText
            // values in the detailed models below.
            val sliceInfo = UiSliceSummaryInfo(
                departureTime = "07:20",
                departureCityCode = "MAD",
                arrivalTime = "10:30",
                arrivalCityCode = "LCA",
                duration = 109,
                stopovers = 0,
                plusDays = 0,
                carriers = listOf("aa" to "American airlines", "ib" to "Iberia"),
                amount = "41€",
                classType = "Turista",
                discountType = DiscountImageType.CORPORATE
            )
            // Card-level model that pairs the preformatted date label and a passenger count of 2
            // with the slice summary built just above.
            val data = FlightSummaryCardModel(
                date = "Dom, 31 Mar",
                passengerCount = 2,
                uiSliceSummaryInfo = sliceInfo
            )
            // First detailed slice for the flight info model. Its departure date is
            // LocalDate.now() formatted with WEEK_DAY_DAY_MONTH_COMMA_SEPARATED, so that text
            // changes with the device date; every other field is a literal wrapped as UiText. The
            // four items appear in this order: one flagged as stopover, one as departure, one with
            // no flag set, and one as arrival. The arrival item leaves out terminal, flight
            // number, operator and duration, so those fields take the constructor's defaults.
            val sliceInfo1 = FlightSliceInfoUiModel(
                departureDate = LocalDate.now()
                    .toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                    .asUiText(),
                departureTime = "08:30".asUiText(),
                departureCityCode = "SCQ".asUiText(),
                arrivalTime = "10:45".asUiText(),
                arrivalCityCode = "PMI".asUiText(),
                stopsNumber = 1,
                plusDays = 0,
                items = listOf(
                    FlightItemInfoUiModel(
                        isDeparture = false,
                        isStopOver = true,
                        isArrival = false,
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightNumber = "IB1234".asUiText(),
                        operatedByCode = "5U".asUiText(),
                        operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                        duration = 400,
                        stopOverType = "asas".asUiText()
                    ),
                    FlightItemInfoUiModel(
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightNumber = "IB1234".asUiText(),
                        operatedByCode = "5U".asUiText(),
                        operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                        isStopOver = false,
                        isDeparture = true,
                        isArrival = false,
                        stopOverType = "asas".asUiText(),
                        duration = 400
                    ),
                    FlightItemInfoUiModel(
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightNumber = "IB1234".asUiText(),
                        operatedByCode = "5U".asUiText(),
                        operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                        isStopOver = false,
                        isDeparture = false,
                        isArrival = false,
                        stopOverType = "asas".asUiText(),
                        duration = 400
                    ),
                    FlightItemInfoUiModel(
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        isStopOver = false,
                        isDeparture = false,
                        isArrival = true,
                        stopOverType = "asas".asUiText()
                    )
                )
            )
            // Second slice with the same values as sliceInfo1, item by item. Only the order of the
            // named arguments in its first item differs, and that does not change the built
            // object.
            val sliceInfo2 = FlightSliceInfoUiModel(
                departureDate = LocalDate.now()
                    .toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                    .asUiText(),
                departureTime = "08:30".asUiText(),
                departureCityCode = "SCQ".asUiText(),
                arrivalTime = "10:45".asUiText(),
                arrivalCityCode = "PMI".asUiText(),
                stopsNumber = 1,
                plusDays = 0,
                items = listOf(
                    FlightItemInfoUiModel(
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightNumber = "IB1234".asUiText(),
                        operatedByCode = "5U".asUiText(),
                        operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                        isStopOver = true,
                        isDeparture = false,
                        isArrival = false,
                        stopOverType = "asas".asUiText(),
                        duration = 400
                    ),
                    FlightItemInfoUiModel(
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightNumber = "IB1234".asUiText(),
                        operatedByCode = "5U".asUiText(),
                        operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                        isStopOver = false,
                        isDeparture = true,
                        isArrival = false,
                        stopOverType = "asas".asUiText(),
                        duration = 400
                    ),
                    FlightItemInfoUiModel(
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        terminal = "4".asUiText(),
                        flightNumber = "IB1234".asUiText(),
                        operatedByCode = "5U".asUiText(),
                        operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                        isStopOver = false,
                        isDeparture = false,
                        isArrival = false,
                        stopOverType = "asas".asUiText(),
                        duration = 400
                    ),
                    FlightItemInfoUiModel(
                        time = "11:40".asUiText(),
                        city = "Madrid".asUiText(),
                        airportCode = "MAD".asUiText(),
                        airportDescription = "Barajas Airport".asUiText(),
                        isStopOver = false,
                        isDeparture = false,
                        isArrival = true,
                        stopOverType = "asas".asUiText()
                    )
                )
            )
            // Both detailed slices go into one flight info model, while the card above summarizes
            // a single slice. The card and its detail therefore hold different slice counts.
            val flightInfoUiModel = FlightInfoUiModel(listOf(sliceInfo1, sliceInfo2))
            // Joins the card summary with its detail model into the entry type that State's slices
            // list takes.
            val cabinSliceInfo = FlightSummarySliceModel(
                flightSummaryCardModel = data,
                flightInfoUiModel = flightInfoUiModel
            )
            // One-entry list, so State receives exactly one slice entry; add further
            // FlightSummarySliceModel values here to show several.
            val itineraryList = listOf(cabinSliceInfo)
            // Upgrade offer built with selected = true, so the state starts with this
            // tourist-cabin upgrade already chosen. The price is a SimplePrice of 35.6, and no
            // currency is given here.
            val upgrade = SelectableUpgradeModel(
                id = "",
                cabinColor = CabinColor.TOURIST,
                cabinToUpgrade = "Turista".asUiText(),
                price = UiPrice.SimplePrice(
                    amount = 35.6
                ),
                selected = true
            )
            // State is built from only these two arguments; any other State properties keep their
            // defaults.
            val state = SummaryItineraryViewModel.State(
                upgradingCandidate = upgrade,
                slices = itineraryList
            )
            // remember keeps one no-op onAction lambda across recompositions, so the content
            // receives the same instance each time. Every SummaryItineraryAction it sends is
            // ignored.
            SummaryItineraryContent(
                uiState = state,
                onAction = remember { { _: SummaryItineraryAction -> } }
            )
        }
    }
}
