/*
 * Shows the price range slider over a 9 to 24 range with a default Currency.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.common.Currency

val customPriceRangeSliderPreview
    @Composable get() = @Composable {
        val rangeMin = 9f
        val rangeMax = 24f

        val currency = Currency()
        val sliderRange = rangeMin..rangeMax

        // Both thumbs start at the range ends, since sliderPosition equals the full range, and the
        // change callback ignores each new range.
        CustomPriceRangeSlider(minValue = rangeMin, maxValue = rangeMax, currency = currency, sliderPosition = sliderRange) { _ -> }
    }
