/*
 * Keeps two reassignable composable lambdas: an empty BoxWithConstraints content block and one
 * that draws SemiCircleWithDots.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object ComposableSingletonsSemiCircleWithDotsKt {
    // Content lambda for a BoxWithConstraints
    internal var lambda_1: @Composable BoxWithConstraintsScope.() -> Unit = {}

    /**
     * Starts out holding the same lambda instance as SemiCircleWithDotsLambda.
     */
    internal var lambda_2: @Composable () -> Unit = SemiCircleWithDotsLambda
}
