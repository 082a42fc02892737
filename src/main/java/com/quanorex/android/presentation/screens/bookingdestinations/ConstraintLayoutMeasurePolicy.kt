/*
 * Measures a ConstraintLayout by delegating sizing to the constraint solver. Each pass measures
 * the children into a placeables map, then lays out at the width and height the solver reports.
 * Children are placed from that same map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.bookingdestinations

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it back. LinkedHashMap keeps the
        // children in insertion order.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // State reads subscribe this measure pass to content and remeasure changes
        contentTracker.value

        val measureResult =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )
        remeasureRequesterState.value

        return layout(measureResult.width, measureResult.height) {
            // performLayout places children from the placeables map filled above, so the measure
            // step must run before this block.
            with(measurer) { performLayout(measurables, placeables) }
        }
    }

}
