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

/**
 * Preview for a single slice. SpaceAround inside fillMaxSize leaves equal space above and below
 * the one child.
 */
private val flightInfoSlicePreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
    ) {
        // The date comes from LocalDate.now(), so the rendered preview text changes from day to
        // day.
        val uiModel = FlightSliceInfoUiModel(
            date = LocalDate.now().toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED).asUiText(),
            departureHour = "08:30".asUiText(),
            departureAirportCode = "SCQ".asUiText(),
            arrivalHour = "10:45".asUiText(),
            arrivalAirCode = "PMI".asUiText(),
            numStops = 1,
            numFlights = 0,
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
                    400,
                    description = "asas".asUiText()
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
                    400,
                    description = "asas".asUiText()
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
                    400,
                    description = "asas".asUiText()
                ),
                FlightItemInfoUiModel(
                    false,
                    false,
                    true,
                    "11:40".asUiText(),
                    "Madrid".asUiText(),
                    "MAD".asUiText(),
                    "Barajas Airport".asUiText(),
                    description = "asas".asUiText()
                )
            )
        )

        // FlightInfoSlice takes only the model, with no dismiss callback, unlike
        // FlightInfoBottomSheet.
        FlightInfoSlice(model = uiModel)
    }
}
