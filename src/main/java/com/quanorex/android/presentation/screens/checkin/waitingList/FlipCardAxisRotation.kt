/*
 * Graphics-layer block that turns content 180 degrees around one axis, X for AxisX and Y for any
 * other value.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class FlipCardAxisRotation(private val axis: RotationAxis) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        if (axis == RotationAxis.AxisX) {
            graphicsLayer.rotationX = 180f
        } else {
            graphicsLayer.rotationY = 180f
        }
    }
}
