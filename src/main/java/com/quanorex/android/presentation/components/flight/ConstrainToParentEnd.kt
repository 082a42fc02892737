/*
 * Pins a layout to the parent's top and end; it holds no state, so one object serves every use.
 */
package com.quanorex.android.presentation.components.flight

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentEnd : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
