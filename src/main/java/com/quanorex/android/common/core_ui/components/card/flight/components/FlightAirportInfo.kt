/*
 * Renders a flight leg from a FlightAirportInfoModel as a top-aligned column of label/value rows:
 * origin airport, then optional terminal and cabin rows, then destination airport.
 * FlightAirportInfo resolves each UiText with asComposableString and builds the strings. RowInfo
 * lays out each pair with the label at the start and the value right-aligned. A preview renders it
 * inside IberiaTheme with every field filled.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun FlightAirportInfo(
    modifier: Modifier = Modifier,
    uiModel: FlightAirportInfoModel
){
    // Each airport label is upper-cased and followed by the code, and its value repeats the code
    // in parentheses. With the preview data, the origin value reads "Madrid (M)".
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        //DEPARTURE
        RowInfo(
            "${stringResource(id = R.string.label_airport).uppercase()} - ${uiModel.originAirportCode.asComposableString()}:",
            "${uiModel.originAirportName.asComposableString()} (${uiModel.originAirportCode.asComposableString()})"
        )
        // The terminal row is emitted only when terminal is non-null. Otherwise the cabin row, or
        // the destination row, follows the origin directly.
        uiModel.terminal?.let { terminal ->
            RowInfo(
                "${stringResource(id = R.string.label_terminal).uppercase()}:",
                terminal.asComposableString()
            )
        }
        // Unlike the other labels, this one gets no colon appended here, so any colon must come
        // from the string resource itself.
        uiModel.cabinClass?.let {
            RowInfo(
                stringResource(id = R.string.label_cabin_colon).uppercase(),
                it.asComposableString()
            )
        }

        // The destination row always closes the column and is built the same way as the origin
        // row.
        RowInfo(
            "${stringResource(id = R.string.label_airport).uppercase()} - ${uiModel.destinationAirportCode.asComposableString()}:",
            "${uiModel.destinationAirportName.asComposableString()} (${uiModel.destinationAirportCode.asComposableString()})"
        )
    }
}

@Composable
private fun RowInfo(
    title: String,
    value: String
) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title has no weight, so the Row measures it first at its natural width.
        Text(
            text = title,
            modifier = Modifier,
            style = bodySmall
        )
        // weight(1f) gives the value all the width left after the title, and TextAlign.End pushes
        // it to the right edge. A long value wraps inside that space instead of squeezing the
        // title.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = bodySmall
        )

    }
}

@FontScalePreviews
@Composable
private fun FlightAirportInfoPrev() {
    IberiaTheme {
        FlightAirportInfo(
            uiModel = FlightAirportInfoModel(
                originAirportCode = "M".asUiText(),
                originAirportName = "Madrid".asUiText(),
                destinationAirportCode = "A".asUiText(),
                destinationAirportName = "Alicante".asUiText(),
                aircraft = "Aircraft".asUiText(),
                cabinClass = "CabinClass".asUiText(),
                terminal = "Terminal 3".asUiText()
            )

        )
    }
}
