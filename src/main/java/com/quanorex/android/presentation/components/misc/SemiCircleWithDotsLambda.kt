/*
 * Stored composable lambda that draws SemiCircleWithDots and passes it a callback that does
 * nothing.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.runtime.Composable

val SemiCircleWithDotsLambda = @Composable {
    SemiCircleWithDots(
        SemiCircleWithDotsEmptyLambda
    )
}
