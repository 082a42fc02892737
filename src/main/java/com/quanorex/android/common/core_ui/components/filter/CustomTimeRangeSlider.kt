/*
 * Draws a time range picker: a row with the lowest and highest allowed values formatted by
 * showAsHourMin, and below it a Material RangeSlider over that span. The component holds no state
 * of its own. The caller passes the current range in sliderPosition and receives each drag update
 * through onRangeChanged, with inner values rounded by roundTo05min. The preview shows that loop
 * with a local state variable.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.utils.extension.roundTo05min
import com.quanorex.android.common.common.utils.extension.showAsHourMin
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * The labels always show the fixed bounds, not the selected range. The thumbs follow only
 * sliderPosition, so a caller that ignores onRangeChanged sees the slider stay where it is.
 */
@Composable
@Deprecated("There is a new slider in Material 3 - pending update")
fun CustomTimeRangeSlider(
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .padding(top = spacingSemiLarge, bottom = spacingSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both labels take weight 1f and split the row evenly, and the second is end-aligned,
            // so the bounds sit over the two ends of the slider track.
            Text(
                text = minValue.showAsHourMin(),
                modifier = Modifier.weight(1f),
                style = bodySemibold.copy(
                    color = ibColorGrey500,
                    fontWeight = FontWeight.Medium
                )
            )

            Text(
                text = maxValue.showAsHourMin(),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = bodySemibold.copy(
                    color = ibColorGrey500,
                    fontWeight = FontWeight.Medium
                )
            )
        }

        RangeSlider(
            value = sliderPosition,
            modifier = Modifier.padding(horizontal = spacingRegular),
            onValueChange = remember(minValue, maxValue, onRangeChanged) {
                {
                    // Bounds are kept exact; inner values snap to 5-minute steps
                    val onStartTime =
                        if (it.start == minValue) it.start else it.start.roundTo05min()
                    val onEndTime =
                        if (it.endInclusive == maxValue) it.endInclusive else it.endInclusive.roundTo05min()
                    // The slider redraws only after the caller writes this range back into
                    // sliderPosition.
                    onRangeChanged(onStartTime..onEndTime)
                }
            },
            onValueChangeFinished = {},
            valueRange = minValue..maxValue,
            colors = SliderDefaults.colors(
                thumbColor = ibColorPrimaryRed500,
                activeTrackColor = ibColorPrimaryRed500,
                inactiveTrackColor = ibColorGrey500
            ),
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PrevCustomRangeSlider() {
    IberiaTheme {
        // The initial 0f..100f lies inside the preview's 0f..2375f bounds, with its start thumb on
        // the lower bound.
        var sliderPosition by remember { mutableStateOf(0f..100f) }
        // Writing the callback's value straight back into state closes the loop that the stateless
        // slider needs in order to move.
        CustomTimeRangeSlider(
            minValue = 0f,
            maxValue = 2375f,
            sliderPosition = sliderPosition,
            onRangeChanged = { sliderPosition = it }
        )
    }
}
