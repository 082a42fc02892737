/*
 * Shared singleton constraint that links a composable's top and bottom to its parent's, centering
 * it vertically.
 */
package com.quanorex.android.presentation.screens.home

import androidx.constraintlayout.compose.ConstrainScope

internal object LinkTopAndBottomToParent : (ConstrainScope) -> Unit by { constraints ->
    constraints.top.linkTo(constraints.parent.top)
    constraints.bottom.linkTo(constraints.parent.bottom)
}
