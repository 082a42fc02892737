/*
 * Holds a lambda that builds one FlightSliceInfoUiModel and draws it with FlightInfoSlice inside a
 * full-size Column. The Column's SpaceAround arrangement splits spare height equally before and
 * after its single child, which centres the slice vertically. The slice header is dated with
 * today's date, and its four items follow the pattern arrival, departure, plain segment,
 * stop-over.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.utils.asUiText

import java.time.LocalDate

private val flightInfoSlicePreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
    ) {
        // The items use positional arguments, so they depend on the constructor keeping the order
        // isDeparture, isArrival, isStopOver, time, city, airportCode, airportDescription,
        // terminal, flightNumber, typeOfPlain, operatedByCode, operatedByName, duration.
        // Reordering two parameters of the same type would still compile but put values into the
        // wrong fields. For example, swapping the first two booleans would turn the arrival item
        // into a departure item. The stop-over item passes seven values and the others thirteen,
        // leaving later parameters such as technicalStop at their defaults.
        val uiModel = FlightSliceInfoUiModel(
            departureDate = LocalDate.now().toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED).asUiText(),
            departureTime = "08:30".asUiText(),
            departureCityCode = "SCQ".asUiText(),
            arrivalTime = "10:45".asUiText(),
            arrivalCityCode = "PMI".asUiText(),
            plusDays = 0,
            stopsNumber = 1,
            items = listOf(
                FlightItemInfoUiModel(
                    false,
                    true,
                    false,
                    "11:40".asUiText(),
                    "Madrid".asUiText(),
                    "MAD".asUiText(),
                    "Barajas Airport".asUiText(),
                    "4".asUiText(),
                    "IB1234".asUiText(),
                    "...".asUiText(),
                    "5U".asUiText(),
                    "Transportes Aereos Guatemaltecos".asUiText(),
                    400
                ),
                FlightItemInfoUiModel(
                    true,
                    false,
                    false,
                    "11:40".asUiText(),
                    "Madrid".asUiText(),
                    "MAD".asUiText(),
                    "Barajas Airport".asUiText(),
                    "4".asUiText(),
                    "IB1234".asUiText(),
                    "...".asUiText(),
                    "5U".asUiText(),
                    "Transportes Aereos Guatemaltecos".asUiText(),
                    400
                ),
                FlightItemInfoUiModel(
                    false,
                    false,
                    false,
                    "11:40".asUiText(),
                    "Madrid".asUiText(),
                    "MAD".asUiText(),
                    "Barajas Airport".asUiText(),
                    "4".asUiText(),
                    "IB1234".asUiText(),
                    "...".asUiText(),
                    "5U".asUiText(),
                    "Transportes Aereos Guatemaltecos".asUiText(),
                    400
                ),
                FlightItemInfoUiModel(
                    false,
                    false,
                    true,
                    "11:40".asUiText(),
                    "Madrid".asUiText(),
                    "MAD".asUiText(),
                    "Barajas Airport".asUiText()
                )
            )
        )

        // Only the slice is drawn here, with no bottom sheet around it, so the slice layout is
        // shown on its own.
        FlightInfoSlice(uiModel = uiModel)
    }
}
