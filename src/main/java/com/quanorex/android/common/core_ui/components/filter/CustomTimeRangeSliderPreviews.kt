/*
 * Shows the time range slider over the same 9 to 24 range, with no currency.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.runtime.Composable

val customTimeRangeSliderPreview
    @Composable get() = @Composable {
        val rangeMin = 9f
        val rangeMax = 24f

        val sliderRange = rangeMin..rangeMax

        // New ranges passed to the callback are discarded.
        CustomTimeRangeSlider(minValue = rangeMin, maxValue = rangeMax, sliderPosition = sliderRange) { _ -> }
    }
