/*
 * Measures and places the constraint layout's children with a Measurer2 and the inline-DSL
 * constraint set. measure fills a fresh placeable map during performMeasure and sizes the layout
 * to the measurer's result. It then hands the same map to ConstraintLayoutPlacement for the
 * placement block, and the two state reads subscribe the pass to content and remeasure changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.components.topbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal data class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Created fresh for each pass; performMeasure fills it and the placement block below reads
        // the same entries.
        val placeableMap: MutableMap<Measurable, Placeable> = mutableMapOf()
        // Read so that content changes trigger a new measure pass.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Read so that remeasure requests trigger a new measure pass.
        remeasureRequesterState.value
        // The layout size is whatever performMeasure returned.
        return layout(
            width = layoutSize.width,
            height = layoutSize.height
        ) {
            // Runs in the placement phase, after performMeasure has filled placeableMap.
            ConstraintLayoutPlacement(
                measurer = measurer,
                measurables = measurables,
                placeableMap = placeableMap
            ).invoke(this)
        }
    }
}
