/*
 * Shared singleton constraint that anchors only the top edge to the parent's top.
 */
package com.quanorex.android.presentation.screens.home

import androidx.constraintlayout.compose.ConstrainScope

internal object LinkTopToParentTop : (ConstrainScope) -> Unit by { constraints ->
    constraints.top.linkTo(constraints.parent.top)
}
