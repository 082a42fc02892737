/*
 * Draws a price range filter: a row showing the lowest and highest allowed prices, above a range
 * slider that spans those same bounds. The component keeps no state of its own. The caller passes
 * the current sliderPosition and must pass back the range it receives through onRangeChanged, or
 * the thumbs will not move. Each change reports both ends after roundTo05min, so the reported
 * range can differ from the raw thumb positions.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SliderDefaults
import androidx.compose.material.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.utils.extension.showAsPrice
import com.quanorex.android.common.common.utils.extension.roundTo05min
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.domain.common.entities.common.Currency

@Deprecated(message = "There is a new slider in Material 3 - pending update")
@Composable
fun CustomPriceRangeSlider(
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    currency: Currency,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both labels share the row equally, with the same 16dp side padding as the slider, so
        // their text lines up with the ends of the track.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = spacingSemiLarge, bottom = spacingSmall)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // These labels show the fixed bounds minValue and maxValue, not the range the user has
            // selected.
            Text(
                text = minValue.showAsPrice(currency),
                modifier = Modifier.weight(1f),
                style = bodySemibold.copy(color = ibColorGrey500, fontWeight = FontWeight.Medium)
            )
            // End alignment pushes the maximum price to the right edge of its half of the row.
            Text(
                text = maxValue.showAsPrice(currency),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = bodySemibold.copy(color = ibColorGrey500, fontWeight = FontWeight.Medium)
            )
        }

        // The slider's track runs from minValue to maxValue, and the thumbs are drawn at
        // sliderPosition. onValueChangeFinished does nothing, so every update reaches the caller
        // through onValueChange while the user is dragging.
        RangeSlider(
            value = sliderPosition,
            onValueChange = {
                // Both ends are rounded before being reported
                onRangeChanged(it.start.roundTo05min() .. it.endInclusive.roundTo05min())
            },
            valueRange = minValue..maxValue,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            colors = SliderDefaults.colors(
                thumbColor = ibColorPrimaryRed500,
                activeTrackColor = ibColorPrimaryRed500,
                inactiveTrackColor = ibColorGrey500
            ),
            onValueChangeFinished = {}
        )
    }
}

@Composable
@Preview
fun PrevCustomPriceRangeSlider(){
    IberiaTheme {
        // With bounds 80 to 600 and a selection of 100 to 200, the thumbs sit near 4% ((100 − 80)
        // / 520) and 23% ((200 − 80) / 520) along the track.
        CustomPriceRangeSlider(
            minValue = 80f,
            maxValue = 600f,
            currency = Currency(),
            sliderPosition = 100f..200f,
            onRangeChanged = {}
        )
    }
}
