/*
 * Holds the data for one stepper: the number it shows and whether plus and minus are enabled.
 */
package com.quanorex.common.views

class StepperItemViewModel(
    val plusEnabled: Boolean,
    val minusEnabled: Boolean,
    val value: Int
)
