/*
 * Holds a lambda that stacks four FlightInfoItem composables in a full-size Column, one for each
 * flag setting of the item model: arrival, departure, a segment with no flag and a technical stop
 * text, and stop-over. Each call gets its own FlightItemInfoUiModel built inline with fixed
 * values, and nothing is shared between the calls. Their order only decides their vertical order
 * on screen.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

private val flightInfoItemPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Arrival item: isArrival is the only flag set, and technicalStop is null, which shows the
        // parameter accepts an absent value.
        FlightInfoItem(
            uiModel = FlightItemInfoUiModel(
                isDeparture = false,
                isArrival = true,
                isStopOver = false,
                time = "11:40".asUiText(),
                city = "Madrid".asUiText(),
                airportCode = "MAD".asUiText(),
                airportDescription = "Barajas Airport".asUiText(),
                terminal = "4".asUiText(),
                flightNumber = "IB1234".asUiText(),
                typeOfPlain = "...".asUiText(),
                operatedByCode = "5U".asUiText(),
                operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                duration = 400,
                technicalStop = null
            )
        )

        // Departure item: it has the same values as the arrival one with the two flags swapped, so
        // any visible difference between the two comes from the flags alone.
        FlightInfoItem(
            uiModel = FlightItemInfoUiModel(
                isDeparture = true,
                isArrival = false,
                isStopOver = false,
                time = "11:40".asUiText(),
                city = "Madrid".asUiText(),
                airportCode = "MAD".asUiText(),
                airportDescription = "Barajas Airport".asUiText(),
                terminal = "4".asUiText(),
                flightNumber = "IB1234".asUiText(),
                typeOfPlain = "...".asUiText(),
                operatedByCode = "5U".asUiText(),
                operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                duration = 400,
                technicalStop = null
            )
        )

        // Segment item with no flag set. It differs from the others in carrier code and name, and
        // in a technicalStop built directly as UiText.DynamicString rather than through asUiText,
        // showing that both routes give a value the model accepts.
        FlightInfoItem(
            uiModel = FlightItemInfoUiModel(
                isDeparture = false,
                isArrival = false,
                isStopOver = false,
                time = "11:40".asUiText(),
                city = "Madrid".asUiText(),
                airportCode = "MAD".asUiText(),
                airportDescription = "Barajas Airport".asUiText(),
                terminal = "4".asUiText(),
                flightNumber = "IB1234".asUiText(),
                typeOfPlain = "...".asUiText(),
                operatedByCode = "ib".asUiText(),
                operatedByName = "Iberia".asUiText(),
                duration = 400,
                technicalStop = UiText.DynamicString("Technical stop, duration: 50min")
            )
        )

        // Stop-over item: only the first seven parameters are passed, so terminal, flight number,
        // carrier, duration and technicalStop all fall back to the constructor defaults.
        FlightInfoItem(
            uiModel = FlightItemInfoUiModel(
                isDeparture = false,
                isArrival = false,
                isStopOver = true,
                time = "11:40".asUiText(),
                city = "Madrid".asUiText(),
                airportCode = "MAD".asUiText(),
                airportDescription = "Barajas Airport".asUiText()
            )
        )
    }
}
