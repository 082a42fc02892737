/*
 * Pins a constrained composable to its parent's top, start and end edges.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import androidx.constraintlayout.compose.ConstrainScope

private val ConstrainTopStartEnd: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
