/*
 * Names the X or Y axis a rotation may turn about.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

internal enum class RotationAxis {
    AxisX,
    AxisY,
}
