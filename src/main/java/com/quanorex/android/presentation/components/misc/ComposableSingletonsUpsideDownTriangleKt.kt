/*
 * Exposes a reassignable composable lambda that initially draws UpsideDownTriangle through
 * UpsideDownTriangleLambda.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.runtime.Composable

object ComposableSingletonsUpsideDownTriangleKt {
    internal var lambda_1: @Composable () -> Unit = UpsideDownTriangleLambda
}
