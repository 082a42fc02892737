/*
 * Stacks two flight time filters in a Column so the departure variant and the other one can be
 * compared over one 9 to 24 range.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

val flightTimeFilterComponentPreview
    @Composable get() = @Composable {
        val rangeMin = 9f
        val rangeMax = 24f
        val sliderRange = rangeMin .. rangeMax

        Column {
            FlightTimeFilterComponent(isDeparture = true, minValue = rangeMin, maxValue = rangeMax, sliderPosition = sliderRange, onRangeChanged = { _ -> })

            // Only isDeparture differs from the call above.
            FlightTimeFilterComponent(isDeparture = false, minValue = rangeMin, maxValue = rangeMax, sliderPosition = sliderRange, onRangeChanged = { _ -> })
        }
    }
