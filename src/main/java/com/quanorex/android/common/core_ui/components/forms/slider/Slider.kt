/*
 * Draws a stepper-style slider: a row of min and max labels layered over a row with a minus
 * button, a Material3 Slider and a plus button. It works in one of two modes. When
 * `discreteValues` is non-empty, the slider position is an index into that list. Otherwise it is
 * the value itself, limited to the min–max range. With `deactivationStep`, the continuous range
 * gains one extra position at `minValue - 1`, and that position greys the thumb. The composable
 * holds no state: each change goes out through `onValueChange`, and the caller must feed the new
 * value back in `sliderModel.value`.
 */
package com.quanorex.android.common.core_ui.components.forms.slider

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacing4XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun IberiaSlider(modifier: Modifier = Modifier, sliderModel: SliderModel, onValueChange: (Float) -> Unit, deactivationStep: Boolean = false) {
    // A null list and an empty list both select continuous mode.
    val isDiscreteValues = !sliderModel.discreteValues.isNullOrEmpty()
    val discreteValues = sliderModel.discreteValues.orEmpty()
    val maxValue = if (sliderModel.minValue > sliderModel.maxValue) sliderModel.minValue else sliderModel.maxValue
    val minValue = sliderModel.minValue
    val maxValueText = if (sliderModel.minValue > sliderModel.maxValue) sliderModel.minValueText else sliderModel.maxValueText
    // In discrete mode the slider works on list positions. For the list [14, 9, -1, 4, 8] and
    // value 4, the index is 3.0. A value that is not in the list gives -1.
    val normValue = if (isDiscreteValues) {
        discreteValues.indexOfFirst { it == sliderModel.value }
            .toFloat()
    } else {
        // Out-of-range values are clamped for display. With min -2 and value -10, the result is
        // -2, or -3 when deactivationStep is on, which is the extra "off" position.
        when {
            sliderModel.value < minValue -> if (deactivationStep) minValue - 1 else minValue
            sliderModel.value > maxValue -> maxValue
            else -> sliderModel.value
        }
    }
    // Both rows are centred in the same Box, so they are stacked on top of each other. The label
    // row's larger bottom padding pushes its text above the centred slider row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite),
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween pins the min label to the start and the max label to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = spacing2XLarge, vertical = 0.dp)
                .padding(
                    start = 0.dp,
                    top = spacingRegular,
                    end = 0.dp,
                    bottom = spacing4XLarge,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            Text(
                sliderModel.minValueText.asComposableString(),
                style = bodySmall,
            )
            Text(
                maxValueText.asComposableString(),
                textAlign = TextAlign.End,
                style = bodySmall,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // The click lambda captures the current normValue. It is keyed on every value it reads
            // so that a click never acts on a stale position.
            IconButton(
                onClick = remember(normValue, isDiscreteValues, discreteValues,sliderModel, minValue,onValueChange, deactivationStep) {
                    {
                        // Discrete minus steps one index down. In the preview, index 3 sends -1,
                        // the element at index 2. Nothing happens at index 0.
                        if (isDiscreteValues) {
                            if (normValue > 0) {
                                val newIndex = normValue.toInt() - 1
                                onValueChange(discreteValues[newIndex])
                            }
                        } else {
                            // Continuous minus subtracts one step. If the result would drop below
                            // minValue, it emits the off position when deactivationStep is set,
                            // and otherwise does nothing. For example, with min -2, normValue -1.5
                            // and step 1, the result -2.5 emits -3 or nothing.
                            val newValue = normValue - sliderModel.step
                            when {
                                newValue >= minValue -> onValueChange(newValue)
                                deactivationStep -> onValueChange(minValue - 1)
                            }
                        }
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconMinSize)
                    .weight(0.1f)
                    .padding(
                        end = spacingMedium,
                        bottom = spacingSmall,
                    ),
                enabled = if (isDiscreteValues) {
                    // The button's enabled state follows the same rules as the click handler. With
                    // deactivationStep, minus stays enabled at minValue so the user can reach
                    // minValue - 1.
                    normValue > 0
                } else {
                    normValue > minValue || (deactivationStep && normValue == minValue)
                },
            ) {
                Image(
                    painter = painterResource(
                        id = if (isDiscreteValues) {
                            if (normValue <= 0) R.drawable.ic_stepper_minus_disabled else R.drawable.ic_minus_button
                        } else {
                            // The disabled icon matches the enabled rule above, so the icon and
                            // the clickability agree.
                            if (normValue < minValue || (normValue == minValue && !deactivationStep)) R.drawable.ic_stepper_minus_disabled else R.drawable.ic_minus_button
                        },
                    ), contentDescription = null,
                )
            }

            // The thumb turns grey at the lowest position only when deactivationStep is on. In
            // discrete mode that is index 0; in continuous mode it is any value at or below
            // minValue.
            val colorThumb = if (isDiscreteValues) {
                if (normValue == 0f && deactivationStep) ibColorGrey400 else ibColorPrimaryRed500
            } else {
                if (normValue <= minValue && deactivationStep) ibColorGrey400 else ibColorPrimaryRed500
            }
            Slider(
                value = normValue,
                onValueChange = remember(isDiscreteValues,discreteValues, onValueChange) {
                    { newValue ->
                        if (isDiscreteValues) {
                            // The slider reports a float index, which is truncated and clamped
                            // into the list bounds before the element is looked up. Because the
                            // slider is given size - 2 steps, it snaps to whole indices.
                            val clampedIndex = newValue.toInt().coerceIn(0, discreteValues.size - 1)
                            onValueChange(discreteValues[clampedIndex])
                        } else {
                            // Dragging in continuous mode emits the raw float; sliderModel.step
                            // applies only to the buttons, and this slider is given 0 steps.
                            onValueChange(newValue)
                        }
                    }
                },
                modifier = Modifier.weight(0.8f),
                valueRange = if (discreteValues.isNotEmpty()) {
                    // In discrete mode the range runs over indices: a 5-element list gives 0..4,
                    // with 3 interior steps. The range must match the one given to the track's
                    // SliderState.
                    0f..(discreteValues.size - 1).toFloat()
                } else {
                    // With deactivationStep, the range is widened by one unit below minValue to
                    // hold the off position.
                    if (deactivationStep) (minValue - 1)..maxValue else minValue..maxValue
                },
                steps = if (isDiscreteValues) {
                    (discreteValues.size - 2).coerceAtLeast(0)
                } else {
                    0
                },
                track = {
                    val sliderState = SliderState(
                        value = normValue,
                        valueRange = if (discreteValues.isNotEmpty()) {
                            0f..(discreteValues.size - 1).toFloat()
                        } else {
                            if (deactivationStep) (minValue - 1)..maxValue else minValue..maxValue
                        },
                        steps = if (isDiscreteValues) {
                            (discreteValues.size - 2).coerceAtLeast(0)
                        } else {
                            maxValue.toInt().coerceAtLeast(0)
                        },
                    )
                    SliderDefaults.Track(
                        sliderState = sliderState,
                        colors = SliderDefaults.colors(
                            activeTrackColor = ibColorGrey200,
                            activeTickColor = ibColorPrimaryRed500,
                            inactiveTickColor = ibColorGrey200,
                        ),
                    )
                },
                thumb = {

                    Box(
                        modifier = Modifier
                            .padding(0.dp)
                            .size(20.dp)
                            .background(color = colorThumb, shape = CircleShape),
                    )
                },
            )
            // Plus is keyed on the captured values, like minus, so that it reads the current
            // position.
            IconButton(
                onClick = remember(normValue, minValue, maxValue, sliderModel, isDiscreteValues, discreteValues, onValueChange, maxValue) {
                    {
                        // Discrete plus moves to the next index while one exists. In the preview,
                        // index 3 sends 8, the last element.
                        if (isDiscreteValues) {
                            if (normValue < discreteValues.size - 1) {
                                val newIndex = normValue.toInt() + 1
                                onValueChange(discreteValues[newIndex])
                            }
                        } else {
                            // Continuous plus adds one step. Starting from the off position, it
                            // lands exactly on minValue: with min -2, normValue -3 and step 0.5,
                            // it sends -2 rather than -2.5.
                            var newValue = normValue + sliderModel.step
                            // correct Start value
                            if (normValue < minValue) newValue = minValue
                            // The result is clamped to the top. With max 22, normValue 21.5 and
                            // step 1, it sends 22.
                            if (newValue < maxValue) onValueChange(newValue) else onValueChange(maxValue)
                        }
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconMinSize)
                    .weight(0.1f)
                    .padding(
                        start = spacingMedium,
                        bottom = spacingSmall,
                    ),
                enabled = if (isDiscreteValues) {
                    // Plus is enabled only below the last index, or below maxValue in continuous
                    // mode, which mirrors the checks in the click handler.
                    normValue < discreteValues.size - 1
                } else {
                    normValue < maxValue
                },

                ) {
                Image(
                    painter = painterResource(
                        id = if (isDiscreteValues) {
                            // The disabled plus icon appears exactly when the button is disabled.
                            if (normValue >= discreteValues.size - 1) R.drawable.ic_stepper_plus_disabled else R.drawable.ic_plus
                        } else {
                            if (normValue >= maxValue) R.drawable.ic_stepper_plus_disabled else R.drawable.ic_plus
                        },
                    ), contentDescription = null,
                )
            }
        }
    }
}

/**
 * This preview shows continuous mode with a value below the range. Since deactivationStep is off,
 * the value is clamped to -2, which disables minus.
 */
@FontScalePreviews
@Composable
private fun SliderPreview() {
    IberiaTheme {
        IberiaSlider(
            sliderModel = SliderModel(
                minValue = -2f,
                maxValue = 22f,
                minValueText = UiText.DynamicString("min"),
                maxValueText = UiText.DynamicString("max"),
                step = 1f,
                value = -3f,
                discreteValues = null,
            ),

            onValueChange = {
            },
        )
    }
}

/**
 * This preview shows discrete mode: the value 4 is at index 3 of an unsorted list. minValue and
 * maxValue here affect only the labels.
 */
@FontScalePreviews
@Composable
private fun DiscreteSliderPreview() {
    IberiaTheme {
        IberiaSlider(
            sliderModel = SliderModel(
                minValue = -2f,
                maxValue = 22f,
                minValueText = UiText.DynamicString("min"),
                maxValueText = UiText.DynamicString("max"),
                step = 1f,
                value = 4f,
                discreteValues = listOf(14f, 9f, -1f, 4f, 8f),
            ),
            onValueChange = {
            },
        )
    }
}
