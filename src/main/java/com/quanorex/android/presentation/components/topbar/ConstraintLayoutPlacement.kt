/*
 * Wraps the placement step as a function of the PlacementScope. It calls measurer.performLayout
 * with that scope as receiver, using the measurables and placeables filled during the preceding
 * measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.components.topbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal data class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit by {
    with(measurer) {
        it.performLayout(measurables, placeableMap)
    }
}
