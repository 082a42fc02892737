/*
 * Shows a price range picker: a row with the lowest and highest allowed prices in the given
 * currency, above a two-thumb slider spanning those bounds. The composable keeps no state of its
 * own. The caller supplies the current selection in sliderPosition and gets each change back
 * through onRangeChanged, with both ends passed through roundTo05min first.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.utils.roundTo05min
import com.quanorex.android.common.utils.showAsPrice
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSmall

/**
 * The caller must pass the range it receives in onRangeChanged back in as sliderPosition, or the
 * thumbs will not move on screen.
 */
@Composable
fun CustomPriceRangeSlider(
    modifier: Modifier = Modifier, minValue: Float, maxValue: Float,
    currency: Currency,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first 16 dp horizontal padding matches the slider's padding, so the labels line up
        // with the track ends. The second padding only adds vertical spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(
                    start = 0.dp,
                    top = spacingSemiLarge,
                    end = 0.dp,
                    bottom = spacingSmall
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each label has weight 1f, so the row splits into two equal halves. The labels show
            // the fixed minValue and maxValue bounds, not the currently selected thumb positions.
            Text(
                modifier = Modifier.weight(1f),
                text = minValue.showAsPrice(currency),
                style = bodySemibold.copy(color = ibColorGrey500, fontWeight = FontWeight.Medium)
            )
            Text(
                modifier = Modifier.weight(1f),
                text = maxValue.showAsPrice(currency),
                textAlign = TextAlign.End,
                style = bodySemibold.copy(color = ibColorGrey500, fontWeight = FontWeight.Medium)
            )
        }

        // With steps set to 0 the slider is continuous, and onValueChangeFinished does nothing, so
        // every drag update goes to onRangeChanged. Keying remember on onRangeChanged reuses the
        // wrapping lambda until the caller passes a different callback.
        RangeSlider(
            value = sliderPosition,
            // Both ends are rounded before the range is reported
            onValueChange = remember(onRangeChanged) {
                { rangeFloat: ClosedFloatingPointRange<Float> ->
                    onRangeChanged(
                        rangeFloat.start.roundTo05min()..rangeFloat.endInclusive.roundTo05min()
                    )
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            valueRange = minValue..maxValue,
            steps = 0,
            onValueChangeFinished = {},
            colors = SliderDefaults.colors(
                inactiveTrackColor = graySemiLight
            )
        )
    }
}

@Preview
@Composable
fun PrevCustomPriceRangeSlider() {
    IberiaTheme {
        // The bounds are 0 to 1250 with 200 to 1000 selected. The callback does nothing, so the
        // thumbs stay fixed in the preview.
        CustomPriceRangeSlider(
            modifier = Modifier,
            minValue = 0F,
            maxValue = 1250F,
            currency = Currency(),
            sliderPosition = 200F..1000F,
            onRangeChanged = {}
        )
    }
}
