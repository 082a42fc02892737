/*
 * Shows a price filter as a centered column of a money icon, an uppercased price label, the
 * selected range as formatted prices, and a range slider. It holds no state of its own: the caller
 * owns sliderPosition, and the range text changes only when the caller passes a new position,
 * typically the one it gets through onRangeChanged.
 */
package com.quanorex.android.presentation.components.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.quanorex.android.common.utils.showAsPrice
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.selectable.CustomPriceRangeSlider
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingSmall
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun PriceFilterComponent(
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    currency: Currency,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
) {

    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(R.drawable.ic_money),
            contentDescription = ""
        )

        // The label is uppercased at runtime, so the string resource's casing does not matter.
        Text(
            stringResource(R.string.label_price).uppercase(),
            style = bodySemibold.copy(color = grayDarker, fontWeight = FontWeight.Medium)
        )

        // Both ends are formatted with the same currency and joined by " - "; for 100f..1000f this
        // shows the formatted 100 followed by the formatted 1000.
        Text(
            modifier = Modifier.padding(bottom = spacingSmall),
            text = sliderPosition.start.showAsPrice(currency) + " - " + sliderPosition.endInclusive.showAsPrice(
                currency
            ),
            style = headlineMedium
        )

        // Gets the same bounds, currency and position as the text above and passes each range it
        // reports straight on to onRangeChanged.
        CustomPriceRangeSlider(
            Modifier.background(ibColorWhite),
            minValue = minValue,
            maxValue = maxValue,
            currency = currency,
            sliderPosition = sliderPosition,
            onRangeChanged = { onRangeChanged(it) }
        )
    }
}

@Composable
@Preview
fun PrevPriceFilterComponent() = IberiaTheme {
    // The preview starts at the full 100 to 1000 range and drops changes, so its range text stays
    // fixed.
    PriceFilterComponent(
        minValue = 100f,
        maxValue = 1000f,
        currency = Currency(),
        sliderPosition = 100f..1000f,
        onRangeChanged = {}
    )
}
