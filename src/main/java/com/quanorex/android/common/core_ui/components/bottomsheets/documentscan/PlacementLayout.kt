@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * The class responsible of the placement layout.
 *
 * It allows performing the layout with the given set of measurables and a map of placeables.
 *
 * @property [measurer] The [Measurer2] object responsible for measuring the layout.
 * @property [measurables] A list of [Measurable] objects representing the items to be laid out.
 * @property [placeableMap] A mutable map containing placeable objects keyed by their measurables.
 */
internal class PlacementLayout(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Performs the layout of the provided measurables within the PlacementScope.
     *
     * @param [scope] The scope where the layout is being performed.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope declared inside Measurer2.
        // with(measurer) supplies the measurer as receiver, and scope is the explicit receiver for
        // the call.
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }
}
