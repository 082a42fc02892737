/*
 * Pins a constrained composable to its parent's bottom, start and end edges.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import androidx.constraintlayout.compose.ConstrainScope

private val ConstrainBottomStartEnd: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
