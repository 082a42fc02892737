/*
 * Builds a price filter block that stacks an icon, an uppercased price label, the currently
 * selected range formatted in the given currency, and a range slider. The selected range is not
 * held here: the caller passes sliderPosition in and receives each change through onRangeChanged.
 * The caller must therefore store the new range and recompose with it for the text and slider to
 * move. minValue and maxValue are passed unchanged to the slider.
 */
package com.quanorex.android.common.core_ui.components.filter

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
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.showAsPrice
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.domain.common.entities.common.Currency
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Stateless: the range text is rebuilt from sliderPosition on every recomposition, so a range of
 * 60f..80f shows the start and the end, each run through showAsPrice with currency and joined by a
 * spaced dash.
 */
@Composable
fun PriceFilterComponent(
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    currency: Currency,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit
) {
    // Children stack top to bottom in the order icon, label, range text, slider, each centred
    // horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // money image
        Image(painter = painterResource(id = R.drawable.ic_money),
            contentDescription = null, modifier = Modifier.size(16.dp)
        )

        // label
        Text(
            text = stringResource(id = R.string.label_price).uppercase(),
            style = bodySemibold.copy(
                color = ibColorGrey700,
                fontWeight = FontWeight.Medium
            )
        )

        // min - max price
        Text(
            text = sliderPosition.start.showAsPrice(currency) + " - " + sliderPosition.endInclusive.showAsPrice(currency),
            modifier = Modifier.padding(bottom = spacingSmall),
            style = headlineMedium
        )

        // The lambda only forwards the new range to onRangeChanged, so nothing between the slider
        // and the caller adjusts or keeps it.
        CustomPriceRangeSlider(
            modifier = Modifier.background(color = ibColorWhite),
            minValue = minValue,
            maxValue = maxValue,
            currency = currency,
            sliderPosition = sliderPosition,
            onRangeChanged = { onRangeChanged(it) }
        )
    }
}

@Preview
@Composable
fun PrevPriceFilterComponent() {
    IberiaTheme {
        // The preview callback ignores the range it receives and uses a default Currency, so the
        // preview stays at its initial position when dragged.
        PriceFilterComponent(
            modifier = Modifier.background(
                color = ibColorWhite
            ),
            minValue = 50f,
            maxValue = 100f,
            currency = Currency(),
            sliderPosition = 0f..12f,
            onRangeChanged = {
                it.endInclusive
            }
        )
    }
}
