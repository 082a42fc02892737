/*
 * Renders a flight-time filter block: a take-off or landing icon, an uppercase caption, the
 * selected range as text, and a range slider underneath. The composable holds no state of its own,
 * so the caller owns sliderPosition and gets each new range through onRangeChanged. The slider and
 * the text label only move once the caller passes the updated range back in. The preview supplies
 * the theme but no content.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.showAsHourMin
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSmall

import kotlin.ranges.ClosedFloatingPointRange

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
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isDeparture picks the take-off or landing icon. The null contentDescription marks it as
        // decorative for accessibility services.
        Image(
            painter = if (isDeparture) painterResource(R.drawable.ic_plane_take_off) else painterResource(
                R.drawable.ic_plane_landing
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // uppercase() runs on the joined string, so both the hour label and the departure or
        // arrival label appear in capitals.
        Text(
            text = (stringResource(R.string.label_hour) + " " +
                    (if(isDeparture) stringResource(R.string.label_departure_time)
                    else stringResource(R.string.label_arrival_time))).uppercase(),
            style = bodySemibold.copy(
                color = ibColorGrey700,
                fontWeight = FontWeight.Medium
            ))
        // Both ends of the current range pass through showAsHourMin and are joined with a dash.
        // The text therefore always matches sliderPosition.
        Text(
            text = "${sliderPosition.start.showAsHourMin()} - ${sliderPosition.endInclusive.showAsHourMin()}",
            modifier = Modifier.padding(bottom = spacingSmall),
            style = headlineMedium
        )
        // The wrapping lambda forwards each range from the slider to the caller unchanged.
        CustomTimeRangeSlider(
            modifier = Modifier.background(ibColorWhite),
            minValue = minValue,
            maxValue = maxValue,
            sliderPosition = sliderPosition,
            onRangeChanged = { onRangeChanged(it) }
        )
    }
}

@Preview
@Composable
fun PrevFlightTimeFilterComponent() {
    // The theme block is empty, so this preview renders nothing from the component.
    IberiaTheme(){

    }
}
