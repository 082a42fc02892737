/*
 * Shows a flight time-range filter: an icon and title picked by isDeparture, the selected range as
 * text, and a range slider below. The component keeps no state of its own. The caller owns
 * sliderPosition and must pass each value from onRangeChanged back in, or the text and slider will
 * not move.
 */
package com.quanorex.android.presentation.components.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.utils.showAsHourMin
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.CustomTimeRangeSlider
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingSmall

/**
 * minValue and maxValue only reach the slider. The text lines depend only on isDeparture and
 * sliderPosition.
 */
@Composable
fun FlightTimeFilterComponent(
    modifier: Modifier = Modifier,
    isDeparture: Boolean,
    minValue: Float,
    maxValue: Float,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(
                id = if (isDeparture) R.drawable.ic_take_off
                else R.drawable.ic_landing
            ),
            contentDescription = ""
        )
        // The title is the hour label, a space, then the departure or arrival label. The whole
        // string is uppercased with Kotlin's locale-independent rules.
        Text(
            text = "${stringResource(id = R.string.label_hour)} ${
                if (isDeparture) stringResource(id = R.string.label_departure_time)
                else stringResource(id = R.string.label_arrival_time)
            }".uppercase(),
            style = bodySemibold.copy(color = grayDarker, fontWeight = FontWeight.Medium)
        )
        // Both ends of the current range go through showAsHourMin, so this text follows every
        // change the caller feeds back.
        Text(
            text = "${sliderPosition.start.showAsHourMin()} - ${sliderPosition.endInclusive.showAsHourMin()}",
            style = headlineMedium,
            modifier = Modifier.padding(bottom = spacingSmall)
        )
        // The lambda forwards each range from the slider unchanged, so the slider does no clamping
        // or rounding here.
        CustomTimeRangeSlider(
            modifier = Modifier.background(color = ibColorWhite),
            minValue = minValue, maxValue = maxValue,
            sliderPosition = sliderPosition,
            onRangeChanged = { onRangeChanged(it) }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PrevFlightTimeFilterComponent() {
    IberiaTheme {
        // The preview uses departure mode with bounds 0 to 60 and a selection covering the first
        // half, 0 to 30.
        FlightTimeFilterComponent(
            isDeparture = true,
            minValue = 0.0f,
            maxValue = 60.0f,
            sliderPosition = 0f..30f,
            onRangeChanged = {}
        )
    }
}
