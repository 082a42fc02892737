/*
 * Selects the axis that FlipCardAxisRotation rotates around.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

enum class RotationAxis {
    AxisX,
    AxisY,
}
