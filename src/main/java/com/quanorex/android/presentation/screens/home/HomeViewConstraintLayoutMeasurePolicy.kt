/*
 * Measures and places the ConstraintLayout's children. performMeasure solves the constraint set
 * against the incoming constraints, fills placeables and returns the layout size, and
 * performLayout then places each child from that same map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class `HomeViewKt$HomeView$lambda$9$2$0$$inlined$ConstraintLayout$2`(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and read back inside the placement block, so both calls must
        // share this one map.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading these states ties the measurement to their changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )
        // Read so that a toggle from the `$3` lambda invalidates this measurement even when the
        // children and constraints are unchanged.
        remeasureRequesterState.value
        return layout(
            width = size.width,
            height = size.height
        ) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }

}
