/*
 * Constrains the filter slot to the parent's end edge and centers it vertically in the parent.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.constraintlayout.compose.ConstrainScope

internal data object FilterIconConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.centerVerticallyTo(other = scope.parent)
    }
}
