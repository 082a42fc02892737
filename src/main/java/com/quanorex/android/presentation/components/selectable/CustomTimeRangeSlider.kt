/*
 * Renders a time-range picker: a row holding the formatted minimum and maximum limits, above a
 * material RangeSlider spanning minValue..maxValue. The slider is controlled. It draws whatever
 * sliderPosition the caller passes in and reports each drag through onRangeChanged. Interior thumb
 * values are snapped with roundTo05min before they are reported. The caller must store the
 * reported range and pass it back as sliderPosition, as the preview does with remembered state.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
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
import com.quanorex.android.common.utils.roundTo05min
import com.quanorex.android.common.utils.showAsHourMin
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSmall

/**
 * Holds no state of its own, so the thumbs move only when the caller feeds the new range back in.
 */
@Composable
fun CustomTimeRangeSlider(
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit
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
            verticalAlignment = Alignment.Top
        ) {
            // Both labels take weight 1F, so each gets half the row. The second aligns its text to
            // the end, which puts the two labels at opposite edges. They show the fixed limits,
            // not the selected range.
            Text(
                text = (minValue.showAsHourMin()),
                modifier = Modifier.weight(1F),
                style = bodySemibold.copy(color = ibColorGrey500, fontWeight = FontWeight.Medium)
            )

            Text(
                text = (maxValue.showAsHourMin()),
                modifier = Modifier.weight(1F),
                textAlign = TextAlign.End,
                style = bodySemibold.copy(color = ibColorGrey500, fontWeight = FontWeight.Medium)
            )
        }

        // onValueChangeFinished is empty, so onRangeChanged fires on every drag step rather than
        // once on release.
        RangeSlider(
            value = sliderPosition,
            onValueChange = { range ->
                // Bounds at the range limits are kept exact; other values are rounded
                val newStart = if (range.start == minValue) range.start else range.start.roundTo05min()
                val newEnd = if (range.endInclusive == maxValue) range.endInclusive else range.endInclusive.roundTo05min()
                onRangeChanged(newStart..newEnd)
            },
            modifier = Modifier.padding(horizontal = spacingRegular),
            valueRange = minValue..maxValue,
            onValueChangeFinished = {},
            colors = SliderDefaults.colors(
                inactiveTrackColor = graySemiLight,
            ),
        )
    }
}

@Preview
@Composable
fun PrevCustomRangeSlider() {
    IberiaTheme {
        Column(Modifier.wrapContentHeight()) {
            // The initial end of 23f sits below the 23.5F maximum, so the end thumb starts short
            // of the right edge.
            var sliderPosition by remember { mutableStateOf(0f..23f) }
            // The unnamed arguments bind in order: 0F is minValue, 23.5F is maxValue, and the
            // trailing lambda is onRangeChanged.
            CustomTimeRangeSlider(
                modifier = Modifier.fillMaxWidth(),
                0F,
                23.5F,
                sliderPosition
            ) {
                // Writing the reported range back triggers recomposition with the new
                // sliderPosition. Without this write, the thumbs would not move.
                sliderPosition = it
            }
        }
    }
}
