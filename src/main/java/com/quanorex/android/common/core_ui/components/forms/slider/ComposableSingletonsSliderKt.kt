/*
 * Holds two composable lambdas. Each renders an IberiaSlider from a hard-coded SliderModel with a
 * no-op onValueChange, so dragging never changes the shown value.
 */
package com.quanorex.android.common.core_ui.components.forms.slider

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText

internal object `ComposableSingletons$SliderKt` {
    /**
     * Continuous case: it runs from 0 to 200 in steps of 10 and starts at the midpoint, 100.
     */
    internal val `lambda$-1979691286`: @Composable () -> Unit = {
        IberiaSlider(
            sliderModel = SliderModel(
                maxValue = 200f,
                value = 100f,
                minValue = 0f,
                step = 10f,
                minValueText = "0".asUiText(),
                maxValueText = "200".asUiText()
            ), onValueChange = {})
    }

    /**
     * Discrete case: three positions 0, 1 and 2, starting at 1, with Economy and Premium labelling
     * the ends.
     */
    internal val `lambda$-279363837`: @Composable () -> Unit = {
        IberiaSlider(
            sliderModel = SliderModel(
                minValueText = "Economy".asUiText(),
                maxValueText = "Premium".asUiText(),
                minValue = 0f,
                maxValue = 2f,
                value = 1f,
                discreteValues = listOf(0f, 1f, 2f),
                step = 1f
            ), onValueChange = {})
    }
}
