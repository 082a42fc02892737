/*
 * Stored composable lambda that draws UpsideDownTriangle, called with no arguments.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.runtime.Composable

val UpsideDownTriangleLambda = @Composable {
    UpsideDownTriangle()
}
