/*
 * Builds sample data for the flight info bottom sheet and a styled local-time notice, each held in
 * a private composable lambda rather than a top-level function. The sheet sample nests the model
 * three levels deep: a FlightInfoUiModel holds a list of FlightSliceInfoUiModel, and each slice
 * holds a list of FlightItemInfoUiModel. The whole tree is handed to FlightInfoBottomSheet in one
 * call. Apart from the current date and one string resource, every value is a literal, so the same
 * content is drawn each time except the departure date.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.utils.asUiText

import java.time.LocalDate

/**
 * Fills all the space its parent allows and stacks the model-building code and the sheet in one
 * Column. The model is built inside the lambda without remember, so it is rebuilt on every
 * recomposition. This has no visible effect because every value except the formatted date is a
 * constant.
 */
private val flightInfoBottomSheetPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Two slices carry identical values, each with four items in the same order: arrival
        // (isArrival true), departure (isDeparture true), an item with all three flags false, and
        // a stop-over (isStopOver true), so each item sets at most one flag. Only the first
        // slice's arrival item passes stopOverType = null explicitly; the others take the
        // constructor default. Stop-over items leave terminal, flight number, carrier and duration
        // to defaults. The slice header times and codes are typed in literally rather than taken
        // from the items. The date is LocalDate.now() formatted with
        // WEEK_DAY_DAY_MONTH_COMMA_SEPARATED, so it changes from day to day.
        val uiModel = FlightInfoUiModel(
            slices = listOf(
                FlightSliceInfoUiModel(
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
                            stopOverType = null,
                            technicalStop = "asas".asUiText()
                        ),
                        FlightItemInfoUiModel(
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
                            technicalStop = "asas".asUiText()
                        ),
                        FlightItemInfoUiModel(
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
                            operatedByCode = "5U".asUiText(),
                            operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                            duration = 400,
                            technicalStop = "asas".asUiText()
                        ),
                        FlightItemInfoUiModel(
                            isDeparture = false,
                            isArrival = false,
                            isStopOver = true,
                            time = "11:40".asUiText(),
                            city = "Madrid".asUiText(),
                            airportCode = "MAD".asUiText(),
                            airportDescription = "Barajas Airport".asUiText(),
                            technicalStop = "asas".asUiText()
                        )
                    )
                ),
                FlightSliceInfoUiModel(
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
                            technicalStop = "asas".asUiText()
                        ),
                        FlightItemInfoUiModel(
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
                            technicalStop = "asas".asUiText()
                        ),
                        FlightItemInfoUiModel(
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
                            operatedByCode = "5U".asUiText(),
                            operatedByName = "Transportes Aereos Guatemaltecos".asUiText(),
                            duration = 400,
                            technicalStop = "asas".asUiText()
                        ),
                        FlightItemInfoUiModel(
                            isDeparture = false,
                            isArrival = false,
                            isStopOver = true,
                            time = "11:40".asUiText(),
                            city = "Madrid".asUiText(),
                            airportCode = "MAD".asUiText(),
                            airportDescription = "Barajas Airport".asUiText(),
                            technicalStop = "asas".asUiText()
                        )
                    )
                )
            )
        )

        // remember returns the same empty lambda on every recomposition, so onCloseClick stays one
        // stable instance. Invoking it does nothing, which keeps the sheet on screen in this
        // sample.
        FlightInfoBottomSheet(uiModel = uiModel, onCloseClick = remember { {} })
    }
}

/**
 * The LazyItemScope receiver means this lambda can be invoked only with such a scope, for example
 * inside a LazyColumn item block. There it draws a full-width InfoBlock padded with spacingLarge
 * above and spacing2XLarge below. The text is resolved through stringResource from
 * R.string.label_local_tima during composition, so it follows the current resource configuration
 * such as locale. Renaming that resource means changing this reference as well.
 */
private val flightInfoBottomSheetLocalTimeItem: @Composable LazyItemScope.() -> Unit = {
    InfoBlock(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacingLarge, bottom = spacing2XLarge),
        text = stringResource(id = R.string.label_local_tima),
    )
}
