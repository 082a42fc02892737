/*
 * Holds one baggage option row: its type, an Int icon, two info texts and its stepper state.
 */
package com.quanorex.common.ancillaries.baggage.logic.viewModels

import com.quanorex.common.views.StepperItemViewModel

class BaggageOptionItemViewModel(
    val type: String,
    val icon: Int,
    val itemInfo1: String,
    val itemInfo2: String,
    val baggageSelected: StepperItemViewModel
)
