/*
 * Renders a flight summary header: a rectangular card showing the departure and arrival airport
 * codes with a round-trip flag, and an up button drawn overlapping the card's lower edge. The top
 * bar style passed in picks the card colour and elevation, while the model supplies only the text
 * and trip type. Tapping the up button calls onClick. The two previews render the same route as
 * round-trip and one-way.
 */
package com.quanorex.android.common.core_ui.components.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.button.UpButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun FlightHeader(
    modifier: Modifier = Modifier,
    model: FlightHeaderUiModel,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    onClick: () -> Unit
) {
    // FlatGray and FlatWhite map to fixed theme colours; every other style, Default included,
    // falls back to the Material theme background.
    val containerColor = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colorScheme.background
    }

    // Only Default gets a 4 dp shadow, so the flat styles sit level with the surface behind them.
    val elevation = when (style) {
        CustomTopBarStyle.Default -> 4.dp
        else -> dimenNone
    }

    // The caller's modifier sizes this outer column, not the card; the column stacks the card and
    // then the button, centred horizontally.
    Column(
        modifier = modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier,
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = containerColor),
            elevation = CardDefaults.cardElevation(defaultElevation = elevation)
        ) {
            Column(
                modifier = Modifier.padding(bottom = spacingSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The codes go in as a Pair in departure, arrival order, e.g. ("MAD", "BCN").
                AirportsFlightTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingSemiMedium),
                    airportsCodes = Pair(model.departure, model.arrival),
                    isRoundTrip = model.isRoundTrip
                )
            }
        }

        // The up button overlaps the bottom edge of the card
        UpButton(
            modifier = Modifier.offset(y = -spacingMedium),
            onClick = onClick,
        )
    }
}

/**
 * Default style with a round-trip model.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    val model = FlightHeaderUiModel(
        departure = "MAD",
        arrival = "BCN",
        isRoundTrip = true
    )
    FlightHeader(
        model = model,
        onClick = {},
    )
}

/**
 * The same route as one-way, to compare the title without the round-trip flag.
 */
@FontScalePreviews
@Composable
private fun Preview2() {
    val model = FlightHeaderUiModel(
        departure = "MAD",
        arrival = "BCN",
        isRoundTrip = false
    )
    FlightHeader(
        model = model,
        onClick = {},
    )
}
