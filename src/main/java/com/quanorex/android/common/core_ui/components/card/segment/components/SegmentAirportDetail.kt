/*
 * Renders one end of a flight segment as a vertical stack of hour, airport code and city name.
 * Each value is resolved from UiText and uppercased before display. The caller picks both the
 * column alignment and the in-text alignment, and a private preview shows a sample arrival.
 */
package com.quanorex.android.common.core_ui.components.card.segment.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Composable function that displays information detail about an airport or departure.
 *
 * @param modifier The `Modifier` for this composable.
 * @param infoAlignment The horizontal alignment for the airport information arrangement.
 * @param textAlign The text alignment for the airport information content.
 * @param uiModel The `SegmentAirportDetailModel` representing the information to be displayed.
 */
@Composable
fun SegmentAirportDetail(
    modifier: Modifier = Modifier,
    infoAlignment: Alignment.Horizontal,
    textAlign: TextAlign,
    uiModel: SegmentAirportDetailModel
) =
    Column(modifier = modifier, horizontalAlignment = infoAlignment) {
        // The hour is resolved and uppercased first. When plusDays is present it is appended after
        // a space, so "18:00" with "+1" gives "18:00 +1", and null plusDays leaves "18:00"
        // unchanged.
        val hour = uiModel.hour.asComposableString().uppercase().let {
            uiModel.plusDays?.let { plusDays -> "$it ${plusDays.asComposableString().uppercase()}" } ?: it
        }

        // infoAlignment positions each Text inside the column, while textAlign aligns lines within
        // a Text. Both are needed for wrapped text to line up on the same side.
        Text(
            text = hour,
            style = bodySmall,
            textAlign = textAlign
        )

        // The airport code uses the larger headline style and has no line limit.
        Text(
            text = uiModel.airportCode.asComposableString().uppercase(),
            style = headlineBig,
            textAlign = textAlign
        )

        // The city name is capped at two lines and ends in an ellipsis beyond that, so long names
        // cannot grow the card vertically.
        Text(
            text = uiModel.airportCityName.asComposableString().uppercase(),
            style = bodySmall,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }

/**
 * The preview uses the same sample model as the singleton lambda, wrapped in the app theme.
 */
@FontScalePreviews
@Composable
private fun AirportsInfoSegmentPrev() {
    IberiaTheme {
        SegmentAirportDetail(
            infoAlignment = Alignment.End,
            textAlign = TextAlign.End,
            uiModel =
            SegmentAirportDetailModel(
                hour = UiText.DynamicString("18:00"),
                airportCode = UiText.DynamicString("PMI"),
                airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                plusDays = UiText.DynamicString("+1"),
            ),
        )
    }
}
