package com.quanorex.android.common.core_ui.components.forms.slider

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Slider model
 */
data class SliderModel(
    val maxValueText: UiText,
    val minValueText: UiText,
    val maxValue: Float,
    val minValue: Float,
    val step: Float = 1f,
    val value: Float,
    val discreteValues: List<Float>? = null
)
